package app.appointment.prefetch

/**
 * Room DAO for the call identities of each appointment. Its queries run through the implementation's adapters and callables.
 */
interface AzureCommunicationDao
