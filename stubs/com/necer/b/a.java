// Stand-in for NCalendar's date info bean (com.necer.b.a, not served by any registry).
package com.necer.b;

import org.joda.time.LocalDate;

public class a {
    public LocalDate a;
    public b b;
    public String c;
    public String d;
    public String e;
}
