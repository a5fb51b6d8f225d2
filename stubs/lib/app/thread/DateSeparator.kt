// Stands for Stream Chat UI's date separator list item.
package app.thread

import java.util.Date

class DateSeparator(val date: Date)
