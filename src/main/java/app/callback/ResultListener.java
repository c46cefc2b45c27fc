/*
 * Callback interface that delivers a single Result to its implementer through onResult.
 */
package app.callback;

import result.Result;

public interface ResultListener {
    public void onResult(Result result);
}
