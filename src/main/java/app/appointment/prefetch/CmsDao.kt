package app.appointment.prefetch

/**
 * Room DAO for specializations from the CMS. Its queries run through the implementation's adapters and callables.
 */
interface CmsDao
