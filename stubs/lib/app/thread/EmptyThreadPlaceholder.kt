// Stands for Stream Chat UI's empty-thread placeholder list item.
package app.thread

object EmptyThreadPlaceholder
