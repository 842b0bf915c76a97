package com.norvivel.persistence.models.poll.xml;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * in this package. 
 * An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Constructor.
     */
    public ObjectFactory() {
    }

    /**
     * Constructs new Pollqueries.General
     */
    public Pollqueries.General createPollqueriesGeneral() {
        // Each factory method returns a new, empty instance. Lists inside start as null and are
        // created on the first getter call.
        return new Pollqueries.General();
    }

    /**
     * Constructs new Pollqueries
     */
    public Pollqueries createPollqueries() {
        return new Pollqueries();
    }

    /**
     * Constructs new Pollquery.Answerslist
     */
    public Pollquery.Answerslist createPollqueryAnswerslist() {
        // The new Answerslist holds no answers until getAnswer() is called and filled.
        return new Pollquery.Answerslist();
    }

    /**
     * Constructs new Pollqueries.Medicine
     */
    public Pollqueries.Medicine createPollqueriesMedicine() {
        return new Pollqueries.Medicine();
    }

    /**
     * Constructs new Pollqueries.Symptoms
     */
    public Pollqueries.Symptoms createPollqueriesSymptoms() {
        return new Pollqueries.Symptoms();
    }

    /**
     * Constructs new Pollqueries.WWFM
     */
    public Pollqueries.WWFM createPollqueriesWWFM() {
        return new Pollqueries.WWFM();
    }

    /**
     * Constructs new Pollqueries.Progress
     */
    public Pollqueries.Progress createPollqueriesProgress() {
        return new Pollqueries.Progress();
    }

    /**
     * Constructs new Pollquery
     */
    public Pollquery createPollquery() {
        // A new Pollquery has id 0, and its required fields stay null until set. Marshalling it as
        // is therefore omits elements the schema requires.
        return new Pollquery();
    }

}
