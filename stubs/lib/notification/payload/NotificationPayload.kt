// Stands for OneSignal's notification payload (kept by the first commit's notification package): one notification to display.
package notification.payload

class NotificationPayload
