package app.core.permission.model.request;

/**
 * A permission the app asks for: its name, why it is wanted and the request code of the answer.
 */
public class PermissionRequest {
    public final String permission;
    public final String reason;
    public final int requestCode;

    public PermissionRequest(String permission, String reason, int requestCode) {
        this.permission = permission;
        this.reason = reason;
        this.requestCode = requestCode;
    }
}
