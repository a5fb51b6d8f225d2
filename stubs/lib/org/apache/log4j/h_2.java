// Stands for log4j's Logger as R8 renamed it in the app: a named logger.
package org.apache.log4j;

public class h_2 {
    public final String name;

    public h_2(String name) {
        this.name = name;
    }
}
