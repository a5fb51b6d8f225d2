// Stands for log4j's Category as R8 renamed it in the app (a logger that has no appender, when warned about).
package org.apache.log4j;

public class b_2 {
}
