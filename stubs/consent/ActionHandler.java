// Stands in for a UMP consent form's JavaScript action handler.
package consent;

import java.util.concurrent.Executor;

import org.json.JSONObject;

public interface ActionHandler {
    Executor getExecutor();

    /** True when the action was handled. */
    boolean handleAction(String action, JSONObject args);
}
