package json;

import com.google.gson.j_2;

public abstract class GsonHolder {

    /**
     * One shared instance, created when the class loads. The abstract class exists only to hold
     * it.
     */
    public static final j_2 gson = new j_2();

}
