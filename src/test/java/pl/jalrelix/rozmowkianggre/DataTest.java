/*
 * Checks that Data's constants agree with each other: link formats and their web/app pairing,
 * distinct ad ids, XML tag names that survive a parse, and lesson and timing tables that line up
 * row for row.
 */
package pl.jalrelix.rozmowkianggre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import javax.xml.parsers.DocumentBuilderFactory;
import org.junit.Test;
import org.w3c.dom.Element;

public class DataTest {
	
	@Test
	public void linksParseAndPairedLinksNameTheSameProfile() throws Exception {
		assertTrue(Data.EMAIL.matches("[^@\\s,;]+@[^@\\s,;]+\\.[^@\\s,;]+"));
		assertEquals("market", new URI(Data.GOOGLE_PLAY).getScheme());
		URI facebook = new URI(Data.FACEBOOK_URL), facebookApp = new URI(Data.FACEBOOK_APP_URL);
		assertEquals("https", facebook.getScheme());
		assertEquals("fb", facebookApp.getScheme());
		// The web link's path is a slash followed by a numeric id, and the app link must carry
		// that same id as its path.
		String id = facebook.getPath().substring(1);
		assertTrue(id.matches("\\d+"));
		assertEquals("/" + id, facebookApp.getPath());
		URI twitter = new URI(Data.TWITTER_URL), twitterApp = new URI(Data.TWITTER_APP_URL);
		assertEquals("https", twitter.getScheme());
		assertEquals("twitter", twitterApp.getScheme());
		// The web link keeps the screen name in a fragment after "!/", so a fragment of "!/abc"
		// requires the app query "screen_name=abc".
		assertEquals("screen_name=" + twitter.getFragment().substring("!/".length()), twitterApp.getQuery());
	}
	
	@Test
	public void adIdsAreFiveSeparateValues() {
		assertEquals(5, new HashSet<>(Arrays.asList(Data.LEADBOLT_AD_ID, Data.LEADBOLT_AUDIO_AD_ID, Data.LEADBOLT_BANNER_ID, Data.ADMOB_UNIT_ID, Data.ADMOB_INTERSTITIAL)).size());
	}
	
	@Test
	public void lessonDocumentReadsBackByTheXmlNames() throws Exception {
		String first = Data.XML_FIRST_ITEM, second = Data.XML_SECOND_ITEM;
		// Two pairs are built so that item(1) checks that the nth first and nth second elements
		// line up by index.
		String xml = "<" + Data.XML_ROOT + ">"
			+ "<" + first + ">red</" + first + "><" + second + ">czerwony</" + second + ">"
			+ "<" + first + ">blue</" + first + "><" + second + ">niebieski</" + second + ">"
			+ "</" + Data.XML_ROOT + ">";
		Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
			.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
		assertEquals(Data.XML_ROOT, root.getTagName());
		assertEquals("blue", root.getElementsByTagName(first).item(1).getTextContent());
		assertEquals("niebieski", root.getElementsByTagName(second).item(1).getTextContent());
	}
	
	@Test
	public void lessonsHaveFourStringsAndDistinctKeys() {
		assertEquals(18, Data.LESSONS.length);
		// Column 1 is not checked, so labels may repeat, while columns 0, 2 and 3 must each be
		// unique.
		for (int column : new int[] {0, 2, 3}) {
			Set<String> seen = new HashSet<>();
			for (String[] lesson : Data.LESSONS) {
				assertEquals(4, lesson.length);
				assertTrue(lesson[column], seen.add(lesson[column]));
			}
		}
	}
	
	@Test
	public void timesArePairsInLessonOrderWithRisingStarts() {
		assertEquals(Data.LESSONS.length, Data.TIMES.length);
		for (int lesson = 0; lesson < Data.TIMES.length; lesson++) {
			String[] times = Data.TIMES[lesson];
			// Each row holds start and length pairs, so its count must be even.
			assertEquals(Data.LESSONS[lesson][0], 0, times.length % 2);
			for (int i = 0; i < times.length; i++)
				assertTrue(Data.LESSONS[lesson][0] + " " + i, times[i].matches("\\d+(\\.\\d+)?"));
			// Only even indexes are starts, so each start is compared with the previous start,
			// skipping the lengths between them.
			for (int i = 2; i < times.length; i += 2)
				assertTrue(Data.LESSONS[lesson][0] + " " + i, Double.parseDouble(times[i]) > Double.parseDouble(times[i - 2]));
		}
	}
}
