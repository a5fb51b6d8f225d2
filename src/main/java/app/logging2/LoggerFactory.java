/*
 * Builds one shared instance at class load. The instance holds a Log4jLoggerFactory with a fresh
 * ConcurrentHashMap as its loggerMap, and the class also records that factory's class name.
 */
package app.logging2;

import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.g_2;

public final class LoggerFactory {

    public static final LoggerFactory INSTANCE;
    public static final String factoryClassName;

    public static final String version = "1.6.99";
    public final Log4jLoggerFactory state;

    static {
        LoggerFactory loggerFactory = new LoggerFactory();
        INSTANCE = loggerFactory;
        factoryClassName = Log4jLoggerFactory.class.getName();
    }

    public LoggerFactory() {
        Log4jLoggerFactory factory = new Log4jLoggerFactory();
        // The map is installed before the factory is stored in state, so state never refers to a
        // factory without a loggerMap.
        factory.loggerMap = new ConcurrentHashMap();
        g_2.a().h();
        this.state = factory;
    }

}
