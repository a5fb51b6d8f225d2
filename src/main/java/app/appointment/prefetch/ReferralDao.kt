package app.appointment.prefetch

/**
 * Room DAO for referrals made by and to the doctor. Its queries run through the implementation's adapters and callables.
 */
interface ReferralDao
