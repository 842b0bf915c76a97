/*
 * Each test unmarshals an inline XML string into one JAXB-bound type through the shared read
 * helper, then asserts on the resulting object graph: element and attribute values, enum mapping,
 * absent optional parts reading as null or a default, and for some types clone depth and lookup
 * methods. read builds a fresh JAXBContext on every call, from the target type alone or from an
 * explicit class list such as ObjectFactory. The tests share no state, so they can run in any
 * order.
 */
package com.norvivel.persistence.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.norvivel.persistence.models.poll.xml.Answer;
import com.norvivel.persistence.models.poll.xml.ObjectFactory;
import com.norvivel.persistence.models.poll.xml.Pollqueries;
import com.norvivel.persistence.models.poll.xml.Pollquery;
import com.norvivel.persistence.models.poll.xml.Querytypeenum;
import com.norvivel.persistence.models.poll.xml.Questiontypeenum;
import com.norvivel.persistence.models.ps.xml.PublicStories;
import com.norvivel.persistence.models.tpc.server.TpcServer;
import com.norvivel.persistence.models.tpc.site.xml.Tpcsite;
import com.norvivel.persistence.models.xml.Child;
import com.norvivel.persistence.models.xml.GeneMap;
import com.norvivel.persistence.models.xml.GeneMapList;
import com.norvivel.persistence.models.xml.PhenotypeMap;
import com.norvivel.persistence.models.xml.ReplacerList;
import com.norvivel.persistence.models.xml.Titles;

import java.io.StringReader;
import java.util.Arrays;

import javax.xml.bind.JAXBContext;

import org.junit.Test;

/**
 * The JAXB data classes in the build: each reads a small document of its shape.
 */
public class XmlDataJobsTest {

  /**
   * The document fills the General and WWFM sections and leaves out Medicine, so the test covers
   * both filled and absent sections.
   */
  @Test
  public void pollQueries() throws Exception {
    // The context is built from ObjectFactory rather than Pollqueries, so the root element is
    // resolved through the classes that the factory brings into the context.
    Pollqueries queries = read(Pollqueries.class, "<pollqueries><General>"
        + "<pollquery><id>1</id><querytype>OnTop</querytype><question>How are you?</question>"
        + "<questiontype>Radiobuttons</questiontype><answerslist><answer>Fine</answer>"
        + "<answer>Bad</answer></answerslist><weight>3</weight><disabled>true</disabled></pollquery>"
        + "<pollquery><id>2</id><querytype>Regular</querytype><name>Aspirin</name><question>Q2</question>"
        + "<questiontype>AddMutation</questiontype><answerslist><answer>Yes</answer></answerslist>"
        + "</pollquery></General><WWFM><pollquery><id>3</id></pollquery></WWFM></pollqueries>",
        ObjectFactory.class);

    Pollquery first = queries.getGeneral().getPollquery().get(0);
    // Four fields are checked in one assertion by comparing two lists; the text values OnTop and
    // Radiobuttons are expected to map to the constants ON_TOP and RADIOBUTTONS.
    assertEquals(Arrays.asList(1, Querytypeenum.ON_TOP, "How are you?", Questiontypeenum.RADIOBUTTONS),
        Arrays.<Object>asList(first.getId(), first.getQuerytype(), first.getQuestion(), first.getQuestiontype()));
    assertEquals(Arrays.asList("Fine", "Bad"), first.getAnswerslist().getAnswer());
    // The weight is compared as a boxed Integer because the second query below expects null when
    // the element is missing.
    assertEquals(Integer.valueOf(3), first.getWeight());
    assertEquals(Boolean.TRUE, first.isDisabled());
    Pollquery second = queries.getGeneral().getPollquery().get(1);
    assertEquals("Aspirin", second.getName());
    assertEquals(Questiontypeenum.ADD_MUTATION, second.getQuestiontype());
    // The second query has no weight and no disabled element, so both getters are expected to give
    // null, not 0 or false.
    assertNull(second.getWeight());
    assertNull(second.isDisabled());
    // The WWFM entry carries only an id, which is enough for it to read.
    assertEquals(3, queries.getWWFM().getPollquery().get(0).getId());
    assertNull(queries.getMedicine());
  }

  @Test
  public void pollAnswer() throws Exception {
    // Answer is listed next to ObjectFactory so that the unmarshalled root is an Answer that
    // read's cast accepts.
    Answer answer = read(Answer.class, "<answer singleSelect=\"true\">None of these</answer>",
        ObjectFactory.class, Answer.class);
    assertEquals("None of these", answer.getAnswer());
    assertTrue(answer.isSingleSelect());
    // No notApplicable attribute is present, yet the getter is expected to give false rather than
    // null.
    assertFalse(answer.isNotApplicable());
  }

  @Test
  public void geneMapListAndItsCopy() throws Exception {
    // No context classes are passed, so read builds the context from GeneMapList alone.
    GeneMapList list = read(GeneMapList.class, "<geneMapList>"
        + "<geneMap><mimNumber>100</mimNumber><geneSymbols>ABC1, ABC</geneSymbols><geneName>Gene A</geneName>"
        + "<sequenceID>7</sequenceID><cytoLocation>3p21</cytoLocation>"
        + "<phenotypeMapList><phenotypeMap><mimNumber>100</mimNumber><phenotype>Disease X</phenotype>"
        + "<phenotypeMimNumber>200</phenotypeMimNumber><phenotypeMappingKey>3</phenotypeMappingKey>"
        + "<sequenceID>9</sequenceID></phenotypeMap></phenotypeMapList></geneMap>"
        + "<geneMap><mimNumber>101</mimNumber><geneName>Gene B</geneName></geneMap>"
        + "</geneMapList>");

    GeneMap gene = list.getGeneMap().get(0);
    assertEquals(2, list.getGeneMap().size());
    assertEquals("ABC1, ABC", gene.getGeneSymbols());
    PhenotypeMap phenotype = gene.getPhenotypeMapList().get(0).getPhenotypeMap().get(0);
    assertEquals("Disease X", phenotype.getPhenotype());
    assertEquals(200, phenotype.getPhenotypeMimNumber());
    assertEquals(9, phenotype.getSequenceID());
    // The second gene has no phenotypeMapList element, so its getter is expected to return null,
    // not an empty list.
    assertNull(list.getGeneMap().get(1).getPhenotypeMapList());
    // a map of the same number without a phenotype element is simply not equal
    PhenotypeMap unnamed = new PhenotypeMap();
    unnamed.setPhenotypeMimNumber(200);
    assertFalse(phenotype.equals(unnamed));

    // clone returns Object, so the result is cast back to GeneMapList.
    GeneMapList copy = (GeneMapList) list.clone();
    GeneMap geneCopy = copy.getGeneMap().get(0);
    assertNotSame(gene, geneCopy);
    // The copy must be a distinct instance that is still equal by value.
    assertEquals(gene, geneCopy);
    assertEquals("3p21", geneCopy.getCytoLocation());
    assertEquals(7, geneCopy.getSequenceID());
    PhenotypeMap phenotypeCopy = geneCopy.getPhenotypeMapList().get(0).getPhenotypeMap().get(0);
    assertNotSame(phenotype, phenotypeCopy);
    assertEquals(phenotype, phenotypeCopy);
    assertEquals(3, phenotypeCopy.getPhenotypeMappingKey());
    assertEquals(9, phenotypeCopy.getSequenceID());
    // A null list in the source stays null in the copy.
    assertNull(copy.getGeneMap().get(1).getPhenotypeMapList());
    // The copy is deep: changing it leaves the document read untouched.
    phenotypeCopy.setPhenotype("changed");
    assertEquals("Disease X", phenotype.getPhenotype());
  }

  @Test
  public void replacerListFindsReplacersByChildAndName() throws Exception {
    // Child 302 appears under both Syndrome A and Syndrome B, and Syndrome A has two childlist
    // elements, so lookups are tested across lists and across replacers.
    ReplacerList list = read(ReplacerList.class, "<replacerlist>"
        + "<replacer><master>300</master><name>Syndrome A</name><hasDuplicates>true</hasDuplicates>"
        + "<childlist><child>301</child><child>302</child></childlist>"
        + "<childlist><child>303</child></childlist></replacer>"
        + "<replacer><master>400</master><name>Syndrome B</name>"
        + "<childlist><child>401</child><child>302</child></childlist></replacer>"
        + "<replacer><master>500</master><name>Syndrome C</name></replacer>"
        + "</replacerlist>");

    assertEquals(3, list.getReplacers().size());
    // 303 sits in the first replacer's second childlist, so the lookup must search every
    // childlist, not only the first.
    assertEquals(300, list.getReplacer(303).getMaster());
    assertTrue(list.getReplacer(303).hasDuplicates());
    // A number in two replacers gives the first.
    assertEquals(300, list.getReplacer(302).getMaster());
    assertEquals(400, list.getReplacer(401).getMaster());
    assertFalse(list.getReplacer(401).hasDuplicates());
    // Only the children are looked up, not the master, and a replacer without children is passed.
    assertNull(list.getReplacer(300));
    assertNull(list.getReplacer(999));
    // The lowercase "syndrome b" is expected to find the exact instance named "Syndrome B", so the
    // lookup by name ignores case.
    assertSame(list.getReplacers().get(1), list.getReplacer("syndrome b"));
    assertNull(list.getReplacer("Syndrome D"));
  }

  @Test
  public void child() throws Exception {
    // The root child element wraps a nested child element whose number 42 is what getChild
    // returns.
    assertEquals(42, read(Child.class, "<child><child>42</child></child>").getChild());
  }

  @Test
  public void titlesAndTheirCopy() throws Exception {
    Titles titles = read(Titles.class, "<titles><preferredTitle>CYSTIC FIBROSIS; CF</preferredTitle>"
        + "<alternativeTitles>MUCOVISCIDOSIS</alternativeTitles></titles>");
    // Both titles must come through the clone into a new instance.
    Titles copy = (Titles) titles.clone();
    assertNotSame(titles, copy);
    assertEquals("CYSTIC FIBROSIS; CF", copy.getPreferredTitle());
    assertEquals("MUCOVISCIDOSIS", copy.getAlternativeTitles());
  }

  @Test
  public void tpcSite() throws Exception {
    // The home page mixes attributes, element text and nested lists. The about page is empty,
    // which shows that missing sections read as null.
    Tpcsite site = read(Tpcsite.class, "<tpcsite><global>g1</global><pages><page name=\"home\">"
        + "<logo height=\"40\">L</logo>"
        + "<titles><title name=\"first\"><font size=\"12\">Welcome</font></title><title/></titles>"
        + "<title><font face=\"Arial\">Main</font></title>"
        + "<bullets><bullet id=\"1\"><logo url=\"b.png\"/><title><font>Bullet</font></title></bullet></bullets>"
        + "<condition><logo margin=\"5\"/></condition>"
        + "<boxes><box id=\"2\" name=\"news\" enabled=\"true\">Box text</box><box id=\"3\"/></boxes>"
        + "</page><page name=\"about\"/></pages></tpcsite>");

    assertEquals("g1", site.getGlobal());
    assertEquals(2, site.getPages().getPage().size());
    Tpcsite.Pages.Page page = site.getPages().getPage().get(0);
    assertEquals("home", page.getName());
    // The logo height is kept as the String "40", while the font size below is read as a Byte and
    // the box id as a byte.
    assertEquals("40", page.getLogo().getHeight());
    assertEquals(2, page.getTitles().getTitle().size());
    assertEquals("first", page.getTitles().getTitle().get(0).getName());
    assertEquals(Byte.valueOf((byte) 12), page.getTitles().getTitle().get(0).getFont().getSize());
    assertEquals("Arial", page.getTitle().getFont().getFace());
    assertEquals("b.png", page.getBullets().getBullet().get(0).getLogo().getUrl());
    assertEquals("Bullet", page.getBullets().getBullet().get(0).getTitle().getFont().getValue());
    assertEquals("5", page.getCondition().getLogo().getMargin());
    Tpcsite.Pages.Page.Boxes.Box box = page.getBoxes().getBox().get(0);
    // enabled is compared as the String "true", and the box's text content comes back through
    // getValue.
    assertEquals(Arrays.asList((byte) 2, "news", "true", "Box text"),
        Arrays.<Object>asList(box.getId(), box.getName(), box.getEnabled(), box.getValue()));
    assertEquals(2, page.getBoxes().getBox().size());
    // The about page has no boxes element, so getBoxes gives null.
    assertNull(site.getPages().getPage().get(1).getBoxes());
  }

  @Test
  public void tpcServer() throws Exception {
    // An explicit false attribute must override the default.
    assertFalse(read(TpcServer.class, "<tpcserver graphs_aggregation=\"false\"/>").isGraphsAggregation());
    // With the attribute absent, isGraphsAggregation is expected to give true.
    assertTrue(read(TpcServer.class, "<tpcserver/>").isGraphsAggregation());
  }

  @Test
  public void publicStories() throws Exception {
    PublicStories stories = read(PublicStories.class,
        "<publicstories><publicstory>5</publicstory><publicstory>7</publicstory></publicstories>");
    // Each publicstory value is expected as a Long in the list from getPstories.
    assertEquals(Arrays.asList(5L, 7L), stories.getPstories());
  }

  /**
   * Unmarshals xml with a context of the given classes, or of type alone when none are given; the
   * cast throws ClassCastException if the root does not unmarshal to a type instance.
   */
  private static <T> T read(Class<T> type, String xml, Class<?>... context) throws Exception {
    // A new context is built on every call, so no test depends on classes another test registered.
    JAXBContext jaxb = JAXBContext.newInstance(context.length == 0 ? new Class<?>[] {type} : context);
    return type.cast(jaxb.createUnmarshaller().unmarshal(new StringReader(xml)));
  }
}
