package valdavex.org.ricercacuscinettilite;

import java.util.Comparator;

public final class WidthComparator implements Comparator<String> {

	@Override
	public int compare(String s1, String s2) {
		// "-" sorts before every number. Any other entry must parse as a float or this throws.
		if (s1.equals("-") || s2.equals("-")) return s1.equals(s2) ? 0 : s1.equals("-") ? -1 : 1;
		float f1 = Float.parseFloat(s1), f2 = Float.parseFloat(s2);
		return Float.compare(f1, f2);
	}
}
