package compat.view;

/**
 * Marker interface without members.
 */
public interface MarkerInterface {
}
