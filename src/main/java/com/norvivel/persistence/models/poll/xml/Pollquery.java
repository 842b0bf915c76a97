package com.norvivel.persistence.models.poll.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for pollquery complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="pollquery">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}id"/>
 *         &lt;element name="querytype" type="{}querytypeenum"/>
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="attribute" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="additional" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="question" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="questiontype" type="{}questiontypeenum"/>
 *         &lt;element name="answerslist">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence maxOccurs="unbounded">
 *                   &lt;element name="answer" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="weight" type="{http://www.w3.org/2001/XMLSchema}positiveInteger" minOccurs="0"/>
 *         &lt;element name="disabled" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "pollquery", propOrder = {
    "id",
    "querytype",
    "name",
    "attribute",
    "additional",
    "question",
    "questiontype",
    "answerslist",
    "weight",
    "disabled"
})
public class Pollquery {

    // A primitive int, so a missing or unset id reads as 0 rather than null.
    protected int id;
    // The required flag only describes the schema. Without schema validation, a missing querytype
    // element leaves this field null.
    @XmlElement(required = true)
    protected Querytypeenum querytype;
    // Optional in the schema, so name, attribute and additional may each be null.
    protected String name;
    protected String attribute;
    protected String additional;
    @XmlElement(required = true)
    protected String question;
    @XmlElement(required = true)
    protected Questiontypeenum questiontype;
    @XmlElement(required = true)
    protected Pollquery.Answerslist answerslist;
    // Null when absent. The schema asks for a positive integer, but nothing here rejects 0 or
    // negative values set from Java.
    protected Integer weight;
    // The default applies to an element that is present but empty. An absent element leaves the
    // field null.
    @XmlElement(defaultValue = "false")
    protected Boolean disabled;

    /**
     * Gets the value of the id property.
     * 
     */
    public int getId() {
        // Returns 0 when the document had no id.
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     */
    public void setId(int value) {
        this.id = value;
    }

    /**
     * Gets the value of the querytype property.
     * 
     * @return
     *     possible object is
     *     {@link Querytypeenum }
     *     
     */
    public Querytypeenum getQuerytype() {
        // May be null after unmarshalling without validation.
        return querytype;
    }

    /**
     * Sets the value of the querytype property.
     * 
     * @param value
     *     allowed object is
     *     {@link Querytypeenum }
     *     
     */
    public void setQuerytype(Querytypeenum value) {
        this.querytype = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the attribute property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAttribute() {
        return attribute;
    }

    /**
     * Sets the value of the attribute property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAttribute(String value) {
        this.attribute = value;
    }

    /**
     * Gets the value of the additional property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAdditional() {
        return additional;
    }

    /**
     * Sets the value of the additional property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAdditional(String value) {
        this.additional = value;
    }

    /**
     * Gets the value of the question property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getQuestion() {
        // May be null even though the schema requires a question.
        return question;
    }

    /**
     * Sets the value of the question property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setQuestion(String value) {
        this.question = value;
    }

    /**
     * Gets the value of the questiontype property.
     * 
     * @return
     *     possible object is
     *     {@link Questiontypeenum }
     *     
     */
    public Questiontypeenum getQuestiontype() {
        // May be null after unmarshalling without validation.
        return questiontype;
    }

    /**
     * Sets the value of the questiontype property.
     * 
     * @param value
     *     allowed object is
     *     {@link Questiontypeenum }
     *     
     */
    public void setQuestiontype(Questiontypeenum value) {
        this.questiontype = value;
    }

    /**
     * Gets the value of the answerslist property.
     * 
     * @return
     *     possible object is
     *     {@link Pollquery.Answerslist }
     *     
     */
    public Pollquery.Answerslist getAnswerslist() {
        // May be null when the answerslist element is missing.
        return answerslist;
    }

    /**
     * Sets the value of the answerslist property.
     * 
     * @param value
     *     allowed object is
     *     {@link Pollquery.Answerslist }
     *     
     */
    public void setAnswerslist(Pollquery.Answerslist value) {
        this.answerslist = value;
    }

    /**
     * Gets the value of the weight property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getWeight() {
        // May be null. Unboxing it into an int throws NullPointerException.
        return weight;
    }

    /**
     * Sets the value of the weight property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setWeight(Integer value) {
        this.weight = value;
    }

    /**
     * Gets the value of the disabled property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isDisabled() {
        // Returns a Boolean that may be null. Using it directly in a condition throws
        // NullPointerException, so treat null as false.
        return disabled;
    }

    /**
     * Sets the value of the disabled property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setDisabled(Boolean value) {
        this.disabled = value;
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
     *         &lt;element name="answer" type="{http://www.w3.org/2001/XMLSchema}string"/>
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
        "answer"
    })
    public static class Answerslist {

        // Null until the unmarshaller fills it or getAnswer() is first called.
        protected List<String> answer;

        /**
         * Gets the value of the answer property.

         * This accessor method returns a reference to the live list,

         * not a snapshot. Therefore any modification you make to the

         * returned list will be present inside the JAXB object.

         * This is why there is not a <CODE>set</CODE> method for the answer property.

         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getAnswer().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link String }
         * 
         * 
         */
        public List<String> getAnswer() {
            // Creates the list on first access, so callers never receive null.
            if (answer == null) {
                answer = new ArrayList<String>();
            }
            // Answers keep document order. Changes to this list are marshalled.
            return this.answer;
        }

    }

}
