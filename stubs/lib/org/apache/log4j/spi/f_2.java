// Stands for log4j's NOPLogger as R8 renamed it in the app: a logger that writes nothing, made by a repository.
package org.apache.log4j.spi;

import org.apache.log4j.h_2;

public final class f_2 extends h_2 {
    public final d repository;

    public f_2(d repository, String name) {
        super(name);
        this.repository = repository;
    }
}
