// Stands for log4j's logger repository as R8 shrank and renamed it in the app (eight members, renamed; the real interface cannot be implemented beside slf4j's ILoggerFactory, whose getLogger differs only in return type).
package org.apache.log4j.spi;

import org.apache.log4j.b_2;
import org.apache.log4j.f_2;
import org.apache.log4j.h_2;

public interface d {
    h_2 a(String name);

    void b(b_2 value);

    f_2 c();

    void d();

    boolean e(int level);

    void f(f_2 value);

    h_2 g(String name, org.apache.log4j.d factory);

    h_2 h();
}
