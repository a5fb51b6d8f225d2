package units;

/**
 * Constants run from largest to smallest factor, so ordinal and compareTo follow decreasing
 * magnitude, and reordering changes both. Steps are 10^3 except hecto, deca, deci and centi.
 */
public enum SiPrefix {
    /**
     * Yotta - 10^24
     */
    yotta,
    /**
     * Zetta - 10^21
     */
    zetta,
    /**
     * Exa - 10^18
     */
    exa,
    /**
     * Peta - 10^15
     */
    peta,
    /**
     * Tera - 10^12
     */
    tera,
    /**
     * Giga - 10^9
     */
    giga,
    /**
     * Mega - 10^6
     */
    mega,
    /**
     * Kilo - 10^3
     */
    kilo,
    /**
     * Hecto 10^2
     */
    hecto,
    /**
     * Deca 10^1
     */
    deca,
    /**
     * One (uni) 10^0
     */
    one,
    /**
     * Deci 10^-1
     */
    deci,
    /**
     * Centi 10^-2
     */
    centi,
    /**
     * Milli 10^-3
     */
    milli,
    /**
     * Micro 10^-6
     */
    micro,
    /**
     * Nano 10^-9
     */
    nano,
    /**
     * Pico 10^-12
     */
    pico,
    /**
     * Femto 10^-15
     */
    femto,
    /**
     * Atto 10^-18
     */
    atto,
    /**
     * Zepto 10^-21
     */
    zepto,
    /**
     * Yocto 10^-24
     */
    yocto
}
