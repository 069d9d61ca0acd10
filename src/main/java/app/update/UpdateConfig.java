/*
 * Fixed build constants: a debug switch, the application id and the build type name.
 */
package app.update;

/**
 * 构建配置常量
 */
public final class UpdateConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.example.update";
    public static final String BUILD_TYPE = "release";
}
