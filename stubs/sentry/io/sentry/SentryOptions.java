// Stand-in for Sentry (crash reporting): the SDK options that the app reads and sets.
package io.sentry;

public class SentryOptions {
    private String dsn;
    private String environment;
    private String release;
    private boolean debug;
    private Double tracesSampleRate;
    private String profilingTracesDirPath;
    private String cacheDirPath;
    private V_2 logger = new V_2() {};
    private Object serializer;
    private long flushTimeoutMillis = 15000;
    private int maxQueueSize = 30;

    public String getDsn() { return dsn; }
    public void setDsn(String dsn) { this.dsn = dsn; }
    public String getEnvironment() { return environment; }
    public void setEnvironment(String environment) { this.environment = environment; }
    public String getRelease() { return release; }
    public void setRelease(String release) { this.release = release; }
    public boolean isDebug() { return debug; }
    public void setDebug(boolean debug) { this.debug = debug; }
    public Double getTracesSampleRate() { return tracesSampleRate; }
    public void setTracesSampleRate(Double rate) { tracesSampleRate = rate; }
    public String getProfilingTracesDirPath() { return profilingTracesDirPath; }
    public void setProfilingTracesDirPath(String path) { profilingTracesDirPath = path; }
    public String getCacheDirPath() { return cacheDirPath; }
    public void setCacheDirPath(String path) { cacheDirPath = path; }
    public V_2 getLogger() { return logger; }
    public Object getSerializer() { return serializer; }
    public long getFlushTimeoutMillis() { return flushTimeoutMillis; }
    public int getMaxQueueSize() { return maxQueueSize; }
}
