// Stand-in for BC-FIPS's privileged permission check: asks the security manager for the permission.
package pdf;

import java.security.Permission;
import java.security.PrivilegedAction;

public final class PermissionCheckAction implements PrivilegedAction<Object> {
    private final SecurityManager securityManager;
    private final Permission permission;

    /**
     * kind is ignored.
     */
    public PermissionCheckAction(SecurityManager securityManager, Permission permission, int kind) {
        this.securityManager = securityManager;
        this.permission = permission;
    }

    @Override
    public Object run() {
        this.securityManager.checkPermission(this.permission);
        return null;
    }
}
