package unnamed;

/**
 * The SDK's server groups. In production the group is locked to production or staging.
 */
public enum ServerEnvironment {
    PRODUCTION("www.monitor-server.example", true),
    STAGING("dev.monitor-server.example", false);

    public static ServerEnvironment current = PRODUCTION;

    private final String defaultServerDomain;
    private final boolean serverGroupLocked;

    ServerEnvironment(String defaultServerDomain, boolean serverGroupLocked) {
        this.defaultServerDomain = defaultServerDomain;
        this.serverGroupLocked = serverGroupLocked;
    }

    public boolean isServerGroupLocked() {
        return serverGroupLocked;
    }

    public String defaultServerDomain() {
        return defaultServerDomain;
    }
}
