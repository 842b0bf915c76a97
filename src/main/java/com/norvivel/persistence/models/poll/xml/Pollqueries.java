package com.norvivel.persistence.models.poll.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;choice maxOccurs="unbounded">
 *         &lt;element name="General">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence maxOccurs="unbounded">
 *                   &lt;element ref="{}pollquery"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="Medicine">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence maxOccurs="unbounded">
 *                   &lt;element ref="{}pollquery"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="Progress">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence maxOccurs="unbounded">
 *                   &lt;element ref="{}pollquery"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="WWFM">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence maxOccurs="unbounded">
 *                   &lt;element ref="{}pollquery"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="Symptoms">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence maxOccurs="unbounded">
 *                   &lt;element ref="{}pollquery"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/choice>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "general", "medicine", "progress", "wwfm", "symptoms"
})
@XmlRootElement(name = "pollqueries")
public class Pollqueries {

    // With field access, JAXB binds these fields directly. The propOrder fixes output order as
    // General, Medicine, Progress, WWFM, Symptoms.
    @XmlElement(name = "General")
    protected Pollqueries.General general;
    // Stays null when the document has no Medicine element.
    @XmlElement(name = "Medicine")
    protected Pollqueries.Medicine medicine;
    // Stays null when the document has no Progress element.
    @XmlElement(name = "Progress")
    protected Pollqueries.Progress progress;
    // The element name is upper case "WWFM" while the field is lower case. Renaming the field
    // without the annotation would change the XML name.
    @XmlElement(name = "WWFM")
    protected Pollqueries.WWFM wwfm;
    // Stays null when the document has no Symptoms element.
    @XmlElement(name = "Symptoms")
    protected Pollqueries.Symptoms symptoms;

    /**
     * Gets the value of the general property.
     * 
     * @return
     *     possible object is
     *     {@link Pollqueries.General }
     *     
     */
    public Pollqueries.General getGeneral() {
        // May return null. Callers must check before calling getPollquery().
        return general;
    }

    /**
     * Sets the value of the general property.
     * 
     * @param value
     *     allowed object is
     *     {@link Pollqueries.General }
     *     
     */
    public void setGeneral(Pollqueries.General value) {
        // Passing null removes the General element from marshalled output.
        this.general = value;
    }

    /**
     * Gets the value of the medicine property.
     * 
     * @return
     *     possible object is
     *     {@link Pollqueries.Medicine }
     *     
     */
    public Pollqueries.Medicine getMedicine() {
        // May return null when the Medicine group is absent.
        return medicine;
    }

    /**
     * Sets the value of the medicine property.
     * 
     * @param value
     *     allowed object is
     *     {@link Pollqueries.Medicine }
     *     
     */
    public void setMedicine(Pollqueries.Medicine value) {
        // Passing null removes the Medicine element from marshalled output.
        this.medicine = value;
    }

    /**
     * Gets the value of the progress property.
     * 
     * @return
     *     possible object is
     *     {@link Pollqueries.Progress }
     *     
     */
    public Pollqueries.Progress getProgress() {
        // May return null when the Progress group is absent.
        return progress;
    }

    /**
     * Sets the value of the progress property.
     * 
     * @param value
     *     allowed object is
     *     {@link Pollqueries.Progress }
     *     
     */
    public void setProgress(Pollqueries.Progress value) {
        // Passing null removes the Progress element from marshalled output.
        this.progress = value;
    }

    /**
     * Gets the value of the wwfm property.
     * 
     * @return
     *     possible object is
     *     {@link Pollqueries.WWFM }
     *     
     */
    public Pollqueries.WWFM getWWFM() {
        // The accessor name does not affect binding, because JAXB reads the wwfm field directly.
        return wwfm;
    }

    /**
     * Sets the value of the wwfm property.
     * 
     * @param value
     *     allowed object is
     *     {@link Pollqueries.WWFM }
     *     
     */
    public void setWWFM(Pollqueries.WWFM value) {
        // Passing null removes the WWFM element from marshalled output.
        this.wwfm = value;
    }

    /**
     * Gets the value of the symptoms property.
     * 
     * @return
     *     possible object is
     *     {@link Pollqueries.Symptoms }
     *     
     */
    public Pollqueries.Symptoms getSymptoms() {
        // May return null when the Symptoms group is absent.
        return symptoms;
    }

    /**
     * Sets the value of the symptoms property.
     * 
     * @param value
     *     allowed object is
     *     {@link Pollqueries.Symptoms }
     *     
     */
    public void setSymptoms(Pollqueries.Symptoms value) {
        // Passing null removes the Symptoms element from marshalled output.
        this.symptoms = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence maxOccurs="unbounded">
     *         &lt;element ref="{}pollquery"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "pollquery"
    })
    public static class General {

        // Null until the unmarshaller fills it or getPollquery() is first called.
        protected List<Pollquery> pollquery;

        /**
         * Gets the value of the pollquery property.

         * This accessor method returns a reference to the live list,

         * not a snapshot. Therefore any modification you make to the

         * returned list will be present inside the JAXB object.

         * This is why there is not a <CODE>set</CODE> method for the pollquery property.

         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getPollquery().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link Pollquery }
         * 
         * 
         */
        public List<Pollquery> getPollquery() {
            // Lazy creation means callers never see null. An absent list and an empty list look
            // the same through the getter.
            if (pollquery == null) {
                pollquery = new ArrayList<Pollquery>();
            }
            // Entries keep document order. Adding to this list changes what is marshalled.
            return this.pollquery;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence maxOccurs="unbounded">
     *         &lt;element ref="{}pollquery"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "pollquery"
    })
    public static class Medicine {

        // Null until the unmarshaller fills it or getPollquery() is first called.
        protected List<Pollquery> pollquery;

        /**
         * Gets the value of the pollquery property.

         * This accessor method returns a reference to the live list,

         * not a snapshot. Therefore any modification you make to the

         * returned list will be present inside the JAXB object.

         * This is why there is not a <CODE>set</CODE> method for the pollquery property.

         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getPollquery().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link Pollquery }
         * 
         * 
         */
        public List<Pollquery> getPollquery() {
            // Creates the list on first access, so the result is never null.
            if (pollquery == null) {
                pollquery = new ArrayList<Pollquery>();
            }
            return this.pollquery;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence maxOccurs="unbounded">
     *         &lt;element ref="{}pollquery"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "pollquery"
    })
    public static class Progress {

        // Null until the unmarshaller fills it or getPollquery() is first called.
        protected List<Pollquery> pollquery;

        /**
         * Gets the value of the pollquery property.

         * This accessor method returns a reference to the live list,

         * not a snapshot. Therefore any modification you make to the

         * returned list will be present inside the JAXB object.

         * This is why there is not a <CODE>set</CODE> method for the pollquery property.

         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getPollquery().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link Pollquery }
         * 
         * 
         */
        public List<Pollquery> getPollquery() {
            // Creates the list on first access, so the result is never null.
            if (pollquery == null) {
                pollquery = new ArrayList<Pollquery>();
            }
            return this.pollquery;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence maxOccurs="unbounded">
     *         &lt;element ref="{}pollquery"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "pollquery"
    })
    public static class Symptoms {

        // Null until the unmarshaller fills it or getPollquery() is first called.
        protected List<Pollquery> pollquery;

        /**
         * Gets the value of the pollquery property.

         * This accessor method returns a reference to the live list,

         * not a snapshot. Therefore any modification you make to the

         * returned list will be present inside the JAXB object.

         * This is why there is not a <CODE>set</CODE> method for the pollquery property.

         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getPollquery().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link Pollquery }
         * 
         * 
         */
        public List<Pollquery> getPollquery() {
            // Creates the list on first access, so the result is never null.
            if (pollquery == null) {
                pollquery = new ArrayList<Pollquery>();
            }
            return this.pollquery;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence maxOccurs="unbounded">
     *         &lt;element ref="{}pollquery"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "pollquery"
    })
    public static class WWFM {

        // Null until the unmarshaller fills it or getPollquery() is first called.
        protected List<Pollquery> pollquery;

        /**
         * Gets the value of the pollquery property.

         * This accessor method returns a reference to the live list,

         * not a snapshot. Therefore any modification you make to the

         * returned list will be present inside the JAXB object.

         * This is why there is not a <CODE>set</CODE> method for the pollquery property.

         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getPollquery().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link Pollquery }
         * 
         * 
         */
        public List<Pollquery> getPollquery() {
            // Creates the list on first access, so the result is never null.
            if (pollquery == null) {
                pollquery = new ArrayList<Pollquery>();
            }
            return this.pollquery;
        }

    }

}
