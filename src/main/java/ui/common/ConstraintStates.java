/*
 * Holds twenty-nine shared b_2 instances, STATE_A through STATE_Z and STATE_UPPER_A through
 * STATE_UPPER_C, each made by createState when the class is first initialized. The class is
 * abstract, so it cannot be instantiated directly and is reached through its static members.
 */
package ui.common;

import androidx.constraintlayout.core.state.b_2;

public abstract class ConstraintStates {
    /**
     * These fields are initialized in declaration order, top to bottom.
     */
    public static final b_2 STATE_A = createState();
    public static final b_2 STATE_B = createState();
    public static final b_2 STATE_C = createState();
    public static final b_2 STATE_D = createState();
    public static final b_2 STATE_E = createState();
    public static final b_2 STATE_F = createState();
    public static final b_2 STATE_G = createState();
    public static final b_2 STATE_H = createState();
    public static final b_2 STATE_I = createState();
    public static final b_2 STATE_J = createState();
    public static final b_2 STATE_K = createState();
    public static final b_2 STATE_L = createState();
    public static final b_2 STATE_M = createState();
    public static final b_2 STATE_N = createState();
    public static final b_2 STATE_O = createState();
    public static final b_2 STATE_P = createState();
    public static final b_2 STATE_Q = createState();
    public static final b_2 STATE_R = createState();
    public static final b_2 STATE_S = createState();
    public static final b_2 STATE_T = createState();
    public static final b_2 STATE_U = createState();
    public static final b_2 STATE_V = createState();
    public static final b_2 STATE_W = createState();
    public static final b_2 STATE_X = createState();
    public static final b_2 STATE_Y = createState();
    public static final b_2 STATE_Z = createState();
    public static final b_2 STATE_UPPER_A = createState();
    public static final b_2 STATE_UPPER_B = createState();
    public static final b_2 STATE_UPPER_C = createState();

    /**
     * Every call constructs a new b_2 with the argument 16, so each constant is a distinct object
     * and callers get a fresh instance not shared with any field.
     */
    public static b_2 createState() {
        return new b_2(16);
    }
}
