// Stands for log4j's Level as R8 renamed it in the app; d is the level that turns logging off.
package org.apache.log4j;

public final class f_2 {
    public static final f_2 d = new f_2(Integer.MAX_VALUE, "OFF");

    public final int level;
    public final String name;

    public f_2(int level, String name) {
        this.level = level;
        this.name = name;
    }
}
