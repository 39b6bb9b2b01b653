// Stands in for jsoup's selector evaluators under a scrubbed name: ByClass = org.jsoup.select.Evaluator.Class.
package unnamed;

import org.jsoup.select.Evaluator;

public final class Selector {
    private Selector() {
    }

    public static final class ByClass {
        public final Evaluator evaluator;

        public ByClass(String className) {
            evaluator = new Evaluator.Class(className);
        }

        public boolean matches(org.jsoup.nodes.Element root, org.jsoup.nodes.Element element) {
            return evaluator.matches(root, element);
        }
    }
}
