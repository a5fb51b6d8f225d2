// Stands for log4j's LoggerFactory as R8 renamed it in the app.
package org.apache.log4j;

public interface d {
}
