/*
 * Finds the row of Data.LESSONS whose first column equals the file's bare name, then uses that
 * same row index for the label in column 1 and for Data.TIMES, while the item texts come from the
 * parsed file.
 */
package pl.jalrelix.rozmowkianggre;

import java.io.File;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** Prints a lesson file's label and its phrase pairs with their clip times, read through Data. */
public class ShowLesson {
	
	public static void main(String[] args) throws Exception {
		File file = new File(args[0]);
		int row = 0;
		// Stops at the first matching row; if none matches, row ends equal to the table length,
		// which the next check turns into exit status 1.
		while (row < Data.LESSONS.length && !Data.LESSONS[row][0].equals(file.getName()))
			row++;
		if (row == Data.LESSONS.length) {
			System.err.println(file.getName() + " is not a lesson in Data.LESSONS");
			System.exit(1);
		}
		Element root = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file)
			.getElementsByTagName(Data.XML_ROOT).item(0);
		NodeList first = root.getElementsByTagName(Data.XML_FIRST_ITEM);
		NodeList second = root.getElementsByTagName(Data.XML_SECOND_ITEM);
		String[] times = Data.TIMES[row];
		System.out.println(Data.LESSONS[row][1]);
		// The nth first and nth second item form pair n, whose start and length sit at times[2n]
		// and times[2n+1]; pair 1 reads indexes 2 and 3.
		for (int n = 0; n < first.getLength(); n++)
			System.out.println(first.item(n).getTextContent() + " - " + second.item(n).getTextContent()
				+ " (start " + times[2 * n] + " s, length " + times[2 * n + 1] + " s)");
	}
}
