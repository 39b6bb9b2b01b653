// Stands in for org.jsoup.select.Elements under a scrubbed name: the elements a selection found.
package unnamed;

import java.util.ArrayList;

public class ElementList extends ArrayList<Element> {
}
