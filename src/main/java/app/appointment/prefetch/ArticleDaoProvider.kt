package app.appointment.prefetch

/**
 * Room DAO for the doctor's articles. Its queries run through the implementation's adapters and callables.
 */
interface ArticleDaoProvider
