// Stand-in for Firebase Crashlytics (not served here): the type the app looks up among Firebase's components; no crash reporting.
package com.google.firebase.crashlytics

class FirebaseCrashlytics
