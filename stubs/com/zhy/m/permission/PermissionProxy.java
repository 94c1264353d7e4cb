// Stand-in for MPermissions (com.zhy.m.permission): the proxy type that each `<Class>$$PermissionProxy` implements.
package com.zhy.m.permission;

public interface PermissionProxy<T> {
    void grant(T source, int requestCode);

    void denied(T source, int requestCode);

    void rationale(T source, int requestCode);

    boolean needShowRationale(int requestCode);
}
