package app.measurement;

import holders.Owner;

/** Copies an owner's current value into its pending value (kind 0), or clears the current value. */
public final class FieldCopyTask implements Runnable {
  public final int kind;
  public final Owner target;

  public FieldCopyTask(Owner target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        Owner owner = target;
        owner.pending = owner.current;
        break;
      // Any kind other than 0 clears the current value and leaves the pending value as it was.
      default:
        target.current = null;
        break;
    }
  }
}
