// Stands for Stream Chat UI's composer/message action parent (kept by the first commit's messageactions under this name): an action taken on a message.
package event

abstract class FilterMapper
