/*
 * Maps a whole clinical_study XML document onto one Java object through JAXB. The unmarshaller
 * fills the annotated fields directly, and the marshaller writes them back in the order given by
 * propOrder. Single values and single child structures use plain getter/setter pairs. Repeated
 * elements are held in lists that their getters create on first use; these lists have no setters,
 * so callers change them in place. Nested parts such as locations, contacts and results are
 * handled by the *Struct and *Enum types of the same package, and the object also carries one
 * attribute, rank, and a boolean expired flag written as an element.
 */
package com.norvivel.persistence.models.clinicaltrial.xml;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access makes JAXB read and write the fields themselves, so getter logic such as lazy list
 * creation does not run during unmarshalling. The empty type name makes the type anonymous,
 * reachable only through the clinical_study root element. propOrder lists Java field names, not
 * XML names, and must name every mapped element field: a new field has to be added here or marked
 * transient, or JAXBContext creation fails. rank is left out because attributes take no part in
 * element order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "requiredHeader",
        "idInfo",
        "briefTitle",
        "acronym",
        "officialTitle",
        "sponsors",
        "source",
        "oversightInfo",
        "briefSummary",
        "detailedDescription",
        "overallStatus",
        "whyStopped",
        "startDate",
        "completionDate",
        "primaryCompletionDate",
        "phase",
        "studyType",
        "studyDesign",
        "targetDuration",
        "primaryOutcome",
        "secondaryOutcome",
        "otherOutcome",
        "numberOfArms",
        "numberOfGroups",
        "enrollment",
        "condition",
        "armGroup",
        "intervention",
        "biospecRetention",
        "biospecDescr",
        "eligibility",
        "overallOfficial",
        "overallContact",
        "overallContactBackup",
        "location",
        "locationCountries",
        "removedCountries",
        "link",
        "reference",
        "resultsReference",
        "verificationDate",
        "lastchangedDate",
        "firstreceivedDate",
        "firstreceivedResultsDate",
        "responsibleParty",
        "keyword",
        "isFdaRegulated",
        "isSection801",
        "hasExpandedAccess",
        "conditionBrowse",
        "interventionBrowse",
        "clinicalResults",
        "expired"
})
@XmlRootElement(name = "clinical_study")
public class ClinicalStudy implements Serializable {
    // Static, so FIELD access does not bind it; it only fixes the Java serialization stream
    // version, and changing it makes previously serialized instances unreadable.
    private static final long serialVersionUID = 1L;
    // required = true marks the element as mandatory in the mapping and in any generated schema;
    // without schema validation on the unmarshaller, a document lacking it still loads and leaves
    // the field null.
    @XmlElement(name = "required_header", required = true)
    protected RequiredHeaderStruct requiredHeader;
    @XmlElement(name = "id_info", required = true)
    protected IdInfoStruct idInfo;
    @XmlElement(name = "brief_title", required = true)
    protected String briefTitle;
    // No annotation, yet FIELD access still binds it to an optional element named after the field,
    // here acronym; the same holds for enrollment, condition, intervention, eligibility, location,
    // link, reference and keyword below.
    protected String acronym;
    @XmlElement(name = "official_title")
    protected String officialTitle;
    @XmlElement(required = true)
    protected SponsorsStruct sponsors;
    @XmlElement(required = true)
    protected String source;
    @XmlElement(name = "oversight_info")
    protected OversightInfoStruct oversightInfo;
    @XmlElement(name = "brief_summary")
    protected TextblockStruct briefSummary;
    @XmlElement(name = "detailed_description")
    protected TextblockStruct detailedDescription;
    // Kept as raw text rather than an enum, so any status value in the document loads as it is and
    // must be compared as a string.
    @XmlElement(name = "overall_status", required = true)
    protected String overallStatus;
    @XmlElement(name = "why_stopped")
    protected String whyStopped;
    // The start date stays the unparsed element text, while the two completion dates below use
    // YearMonthStruct; code comparing these dates must handle both shapes.
    @XmlElement(name = "start_date")
    protected String startDate;
    @XmlElement(name = "completion_date")
    protected YearMonthStruct completionDate;
    @XmlElement(name = "primary_completion_date")
    protected YearMonthStruct primaryCompletionDate;
    // Bound to PhaseEnum, so the element text is converted through that enum's XML mapping; the
    // field is required only in the mapping and is null when the element is absent.
    @XmlElement(required = true)
    protected PhaseEnum phase;
    @XmlElement(name = "study_type", required = true)
    protected StudyTypeEnum studyType;
    @XmlElement(name = "study_design", required = true)
    protected String studyDesign;
    @XmlElement(name = "target_duration")
    protected String targetDuration;
    // Each <primary_outcome> element becomes one list entry in document order, with no wrapper
    // element around them; the secondary and other outcome lists below work the same way.
    @XmlElement(name = "primary_outcome")
    protected List<ProtocolOutcomeStruct> primaryOutcome;
    @XmlElement(name = "secondary_outcome")
    protected List<ProtocolOutcomeStruct> secondaryOutcome;
    @XmlElement(name = "other_outcome")
    protected List<ProtocolOutcomeStruct> otherOutcome;
    // BigInteger holds any integer text without overflow; null means the element was absent, so
    // check for null before converting, for example with intValue().
    @XmlElement(name = "number_of_arms")
    protected BigInteger numberOfArms;
    @XmlElement(name = "number_of_groups")
    protected BigInteger numberOfGroups;
    protected EnrollmentStruct enrollment;
    protected List<String> condition;
    @XmlElement(name = "arm_group")
    protected List<ArmGroupStruct> armGroup;
    protected List<InterventionStruct> intervention;
    @XmlElement(name = "biospec_retention")
    protected BiospecRetentionEnum biospecRetention;
    @XmlElement(name = "biospec_descr")
    protected TextblockStruct biospecDescr;
    protected EligibilityStruct eligibility;
    @XmlElement(name = "overall_official")
    protected List<InvestigatorStruct> overallOfficial;
    @XmlElement(name = "overall_contact")
    protected ContactStruct overallContact;
    @XmlElement(name = "overall_contact_backup")
    protected ContactStruct overallContactBackup;
    protected List<LocationStruct> location;
    // Both country fields use CountriesStruct, each wrapping repeated <country> strings; a null
    // field here means the wrapper element itself was missing, which is different from an empty
    // list inside a present wrapper.
    @XmlElement(name = "location_countries")
    protected CountriesStruct locationCountries;
    @XmlElement(name = "removed_countries")
    protected CountriesStruct removedCountries;
    protected List<LinkStruct> link;
    protected List<ReferenceStruct> reference;
    @XmlElement(name = "results_reference")
    protected List<ReferenceStruct> resultsReference;
    // Verification and change dates, like firstreceived_date below, are stored as element text
    // without parsing, so their format is whatever the document carries.
    @XmlElement(name = "verification_date")
    protected String verificationDate;
    @XmlElement(name = "lastchanged_date")
    protected String lastchangedDate;
    @XmlElement(name = "firstreceived_date", required = true)
    protected String firstreceivedDate;
    @XmlElement(name = "firstreceived_results_date")
    protected String firstreceivedResultsDate;
    @XmlElement(name = "responsible_party")
    protected ResponsiblePartyStruct responsibleParty;
    protected List<String> keyword;
    // Each YesNoEnum field has three states in practice: null when the element is absent,
    // otherwise the converted enum value.
    @XmlElement(name = "is_fda_regulated")
    protected YesNoEnum isFdaRegulated;
    @XmlElement(name = "is_section_801")
    protected YesNoEnum isSection801;
    @XmlElement(name = "has_expanded_access")
    protected YesNoEnum hasExpandedAccess;
    @XmlElement(name = "condition_browse")
    protected BrowseStruct conditionBrowse;
    @XmlElement(name = "intervention_browse")
    protected BrowseStruct interventionBrowse;
    @XmlElement(name = "clinical_results")
    protected ClinicalResultsStruct clinicalResults;
    // Mapped as an attribute of clinical_study rather than a child element, which is why it is
    // absent from propOrder; it is null when the attribute is missing.
    @XmlAttribute(name = "rank")
    protected String rank;
    // Primitive and private, unlike the other fields, but FIELD access binds it all the same;
    // because it cannot be null, every marshalled document gets an <expired> element, and a
    // document without one loads as false.
    @XmlElement(name = "expired")
    private boolean expired = false;

    public RequiredHeaderStruct getRequiredHeader() {
        return requiredHeader;
    }

    public void setRequiredHeader(RequiredHeaderStruct value) {
        this.requiredHeader = value;
    }

    public IdInfoStruct getIdInfo() {
        return idInfo;
    }

    public void setIdInfo(IdInfoStruct value) {
        this.idInfo = value;
    }

    public String getBriefTitle() {
        return briefTitle;
    }

    public void setBriefTitle(String value) {
        this.briefTitle = value;
    }

    public String getAcronym() {
        return acronym;
    }

    public void setAcronym(String value) {
        this.acronym = value;
    }

    public String getOfficialTitle() {
        return officialTitle;
    }

    public void setOfficialTitle(String value) {
        this.officialTitle = value;
    }

    public SponsorsStruct getSponsors() {
        return sponsors;
    }

    public void setSponsors(SponsorsStruct value) {
        this.sponsors = value;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String value) {
        this.source = value;
    }

    public OversightInfoStruct getOversightInfo() {
        return oversightInfo;
    }

    public void setOversightInfo(OversightInfoStruct value) {
        this.oversightInfo = value;
    }

    public TextblockStruct getBriefSummary() {
        return briefSummary;
    }

    public void setBriefSummary(TextblockStruct value) {
        this.briefSummary = value;
    }

    public TextblockStruct getDetailedDescription() {
        return detailedDescription;
    }

    public void setDetailedDescription(TextblockStruct value) {
        this.detailedDescription = value;
    }

    public String getOverallStatus() {
        return overallStatus;
    }

    public void setOverallStatus(String value) {
        this.overallStatus = value;
    }

    public String getWhyStopped() {
        return whyStopped;
    }

    public void setWhyStopped(String value) {
        this.whyStopped = value;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String value) {
        this.startDate = value;
    }

    public YearMonthStruct getCompletionDate() {
        return completionDate;
    }

    public void setCompletionDate(YearMonthStruct value) {
        this.completionDate = value;
    }

    public YearMonthStruct getPrimaryCompletionDate() {
        return primaryCompletionDate;
    }

    public void setPrimaryCompletionDate(YearMonthStruct value) {
        this.primaryCompletionDate = value;
    }

    public PhaseEnum getPhase() {
        return phase;
    }

    public void setPhase(PhaseEnum value) {
        this.phase = value;
    }

    public StudyTypeEnum getStudyType() {
        return studyType;
    }

    public void setStudyType(StudyTypeEnum value) {
        this.studyType = value;
    }

    public String getStudyDesign() {
        return studyDesign;
    }

    public void setStudyDesign(String value) {
        this.studyDesign = value;
    }

    public String getTargetDuration() {
        return targetDuration;
    }

    public void setTargetDuration(String value) {
        this.targetDuration = value;
    }

    // Creates the list on first call and returns the live instance, so callers add outcomes with
    // getPrimaryOutcome().add(x); with no setter, replacing the contents means clear() followed by
    // addAll(). Calling it on an empty object turns null into an empty list, which marshals to no
    // elements just as null does.
    public List<ProtocolOutcomeStruct> getPrimaryOutcome() {
        if (primaryOutcome == null) {
            primaryOutcome = new ArrayList<ProtocolOutcomeStruct>();
        }
        return this.primaryOutcome;
    }

    public List<ProtocolOutcomeStruct> getSecondaryOutcome() {
        if (secondaryOutcome == null) {
            secondaryOutcome = new ArrayList<ProtocolOutcomeStruct>();
        }
        return this.secondaryOutcome;
    }

    public List<ProtocolOutcomeStruct> getOtherOutcome() {
        if (otherOutcome == null) {
            otherOutcome = new ArrayList<ProtocolOutcomeStruct>();
        }
        return this.otherOutcome;
    }

    public BigInteger getNumberOfArms() {
        return numberOfArms;
    }

    public void setNumberOfArms(BigInteger value) {
        this.numberOfArms = value;
    }

    public BigInteger getNumberOfGroups() {
        return numberOfGroups;
    }

    public void setNumberOfGroups(BigInteger value) {
        this.numberOfGroups = value;
    }

    public EnrollmentStruct getEnrollment() {
        return enrollment;
    }

    public void setEnrollment(EnrollmentStruct value) {
        this.enrollment = value;
    }

    // Conditions are plain strings, one per repeated <condition> element; the returned list is the
    // field itself, so changes made through it are marshalled.
    public List<String> getCondition() {
        if (condition == null) {
            condition = new ArrayList<String>();
        }
        return this.condition;
    }

    public List<ArmGroupStruct> getArmGroup() {
        if (armGroup == null) {
            armGroup = new ArrayList<ArmGroupStruct>();
        }
        return this.armGroup;
    }

    public List<InterventionStruct> getIntervention() {
        if (intervention == null) {
            intervention = new ArrayList<InterventionStruct>();
        }
        return this.intervention;
    }

    public BiospecRetentionEnum getBiospecRetention() {
        return biospecRetention;
    }

    public void setBiospecRetention(BiospecRetentionEnum value) {
        this.biospecRetention = value;
    }

    public TextblockStruct getBiospecDescr() {
        return biospecDescr;
    }

    public void setBiospecDescr(TextblockStruct value) {
        this.biospecDescr = value;
    }

    public EligibilityStruct getEligibility() {
        return eligibility;
    }

    public void setEligibility(EligibilityStruct value) {
        this.eligibility = value;
    }

    // Same lazy pattern: it never returns null, and adding to the result is the only way to attach
    // officials.
    public List<InvestigatorStruct> getOverallOfficial() {
        if (overallOfficial == null) {
            overallOfficial = new ArrayList<InvestigatorStruct>();
        }
        return this.overallOfficial;
    }

    public ContactStruct getOverallContact() {
        return overallContact;
    }

    public void setOverallContact(ContactStruct value) {
        this.overallContact = value;
    }

    public ContactStruct getOverallContactBackup() {
        return overallContactBackup;
    }

    public void setOverallContactBackup(ContactStruct value) {
        this.overallContactBackup = value;
    }

    // Each <location> element becomes one LocationStruct here; the contacts and investigators of a
    // site live inside its entry, apart from the study-level overallContact and overallOfficial.
    public List<LocationStruct> getLocation() {
        if (location == null) {
            location = new ArrayList<LocationStruct>();
        }
        return this.location;
    }

    public CountriesStruct getLocationCountries() {
        return locationCountries;
    }

    public void setLocationCountries(CountriesStruct value) {
        this.locationCountries = value;
    }

    public CountriesStruct getRemovedCountries() {
        return removedCountries;
    }

    public void setRemovedCountries(CountriesStruct value) {
        this.removedCountries = value;
    }

    public List<LinkStruct> getLink() {
        if (link == null) {
            link = new ArrayList<LinkStruct>();
        }
        return this.link;
    }

    public List<ReferenceStruct> getReference() {
        if (reference == null) {
            reference = new ArrayList<ReferenceStruct>();
        }
        return this.reference;
    }

    // Results references are kept apart from the general reference list above although both hold
    // ReferenceStruct, because they map to different element names.
    public List<ReferenceStruct> getResultsReference() {
        if (resultsReference == null) {
            resultsReference = new ArrayList<ReferenceStruct>();
        }
        return this.resultsReference;
    }

    public String getVerificationDate() {
        return verificationDate;
    }

    public void setVerificationDate(String value) {
        this.verificationDate = value;
    }

    public String getLastchangedDate() {
        return lastchangedDate;
    }

    public void setLastchangedDate(String value) {
        this.lastchangedDate = value;
    }

    public String getFirstreceivedDate() {
        return firstreceivedDate;
    }

    public void setFirstreceivedDate(String value) {
        this.firstreceivedDate = value;
    }

    public String getFirstreceivedResultsDate() {
        return firstreceivedResultsDate;
    }

    public void setFirstreceivedResultsDate(String value) {
        this.firstreceivedResultsDate = value;
    }

    public ResponsiblePartyStruct getResponsibleParty() {
        return responsibleParty;
    }

    public void setResponsibleParty(ResponsiblePartyStruct value) {
        this.responsibleParty = value;
    }

    // Keywords follow the same live, lazily created list pattern as conditions.
    public List<String> getKeyword() {
        if (keyword == null) {
            keyword = new ArrayList<String>();
        }
        return this.keyword;
    }

    public YesNoEnum getIsFdaRegulated() {
        return isFdaRegulated;
    }

    public void setIsFdaRegulated(YesNoEnum value) {
        this.isFdaRegulated = value;
    }

    public YesNoEnum getIsSection801() {
        return isSection801;
    }

    public void setIsSection801(YesNoEnum value) {
        this.isSection801 = value;
    }

    public YesNoEnum getHasExpandedAccess() {
        return hasExpandedAccess;
    }

    public void setHasExpandedAccess(YesNoEnum value) {
        this.hasExpandedAccess = value;
    }

    public BrowseStruct getConditionBrowse() {
        return conditionBrowse;
    }

    public void setConditionBrowse(BrowseStruct value) {
        this.conditionBrowse = value;
    }

    public BrowseStruct getInterventionBrowse() {
        return interventionBrowse;
    }

    public void setInterventionBrowse(BrowseStruct value) {
        this.interventionBrowse = value;
    }

    public ClinicalResultsStruct getClinicalResults() {
        return clinicalResults;
    }

    public void setClinicalResults(ClinicalResultsStruct value) {
        this.clinicalResults = value;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String value) {
        this.rank = value;
    }

    // Named with is, so bean tools see a boolean property expired; JAXB itself reads the field
    // directly.
    public boolean isExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }
}
