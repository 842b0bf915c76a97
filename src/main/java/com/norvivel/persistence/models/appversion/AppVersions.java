package com.norvivel.persistence.models.appversion;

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
 *       &lt;sequence>
 *         &lt;element ref="{}IOS"/>
 *         &lt;element ref="{}ANDROID"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "ios", "android" })
@XmlRootElement(name = "appversions")
public class AppVersions {

	// Written in propOrder, IOS before ANDROID, under upper-case element names. Required only
	// marks the schema, so either field is null if its element is missing.
	@XmlElement(name = "IOS", required = true)
	protected IOS ios;
	@XmlElement(name = "ANDROID", required = true)
	protected ANDROID android;

	/**
	 * Gets the value of the ios property.
	 * 
	 * @return possible object is {@link IOS }
	 * 
	 */
	public IOS getIOS() {
		return ios;
	}

	/**
	 * Sets the value of the ios property.
	 * 
	 * @param value
	 *            allowed object is {@link IOS }
	 * 
	 */
	public void setIOS(IOS value) {
		this.ios = value;
	}

	/**
	 * Gets the value of the android property.
	 * 
	 * @return possible object is {@link ANDROID }
	 * 
	 */
	public ANDROID getANDROID() {
		return android;
	}

	/**
	 * Sets the value of the android property.
	 * 
	 * @param value
	 *            allowed object is {@link ANDROID }
	 * 
	 */
	public void setANDROID(ANDROID value) {
		this.android = value;
	}

	/**
	 * Java class for anonymous complex type.
	 * 
	 * <p>
	 * The following schema fragment specifies the expected content contained
	 * within this class.
	 * 
	 * <pre>
	 * &lt;complexType>
	 *   &lt;complexContent>
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *       &lt;sequence>
	 *         &lt;element ref="{}appversion" minOccurs="0" maxOccurs="unbounded"/>
	 *       &lt;/sequence>
	 *     &lt;/restriction>
	 *   &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "appversion" })
	public static class ANDROID {

		protected List<AppVersion> appversion;

		/**
		 * Gets the value of the appversion property.
		 * 
		 * <p>
		 * This accessor method returns a reference to the live list, not a
		 * snapshot. Therefore any modification you make to the returned list
		 * will be present inside the JAXB object. This is why there is not a
		 * <CODE>set</CODE> method for the appversion property.
		 * 
		 * <p>
		 * For example, to add a new item, do as follows:
		 * 
		 * <pre>
		 * getAppVersion().add(newItem);
		 * </pre>
		 * 
		 * 
		 * <p>
		 * Objects of the following type(s) are allowed in the list
		 * {@link AppVersion }
		 * 
		 * 
		 */
		public List<AppVersion> getAppVersion() {
			// Created on first read, so callers always get a list. An empty platform element
			// yields an empty list, not null.
			if (appversion == null) {
				appversion = new ArrayList<AppVersion>();
			}
			return this.appversion;
		}

	}

	/**
	 * Java class for anonymous complex type.
	 * 
	 * <p>
	 * The following schema fragment specifies the expected content contained
	 * within this class.
	 * 
	 * <pre>
	 * &lt;complexType>
	 *   &lt;complexContent>
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *       &lt;sequence>
	 *         &lt;element ref="{}appversion" minOccurs="0" maxOccurs="unbounded"/>
	 *       &lt;/sequence>
	 *     &lt;/restriction>
	 *   &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "appversion" })
	public static class IOS {

		protected List<AppVersion> appversion;

		/**
		 * Gets the value of the appversion property.
		 * 
		 * <p>
		 * This accessor method returns a reference to the live list, not a
		 * snapshot. Therefore any modification you make to the returned list
		 * will be present inside the JAXB object. This is why there is not a
		 * <CODE>set</CODE> method for the appversion property.
		 * 
		 * <p>
		 * For example, to add a new item, do as follows:
		 * 
		 * <pre>
		 * getAppVersion().add(newItem);
		 * </pre>
		 * 
		 * 
		 * <p>
		 * Objects of the following type(s) are allowed in the list
		 * {@link AppVersion }
		 * 
		 * 
		 */
		public List<AppVersion> getAppVersion() {
			if (appversion == null) {
				appversion = new ArrayList<AppVersion>();
			}
			return this.appversion;
		}

	}

	// Selects a platform list. This is separate from the nested IOS and ANDROID classes that hold
	// the lists.
	public enum VERSIONTYPE {
		IOS, ANDROID
	}

	// Any type other than IOS reads the Android list. The platform element must be present, or the
	// getter chain fails on null.
	public AppVersion getByVersionName(String version, VERSIONTYPE type) {
		List<AppVersion> versions = type.equals(VERSIONTYPE.IOS) ? this.getIOS().getAppVersion() : this.getANDROID().getAppVersion();

		for (AppVersion current : versions) {
			// Case-insensitive, and the first match in document order wins. Every entry needs a
			// non-null version string.
			if (current.getVersion().equalsIgnoreCase(version)) {
				return current;
			}
		}

		// Reached when no listed version matches, including on an empty list.
		return null;
	}

	// True when any version listed after the given one has isIm() set. The given version's own
	// flag is not checked. Example with [1.0, 1.1 im, 1.2]: "1.0" gives true, while "1.1" and
	// "1.2" give false.
	public boolean isNeedUpgrade(String version, VERSIONTYPE type) {
		List<AppVersion> versions = type.equals(VERSIONTYPE.IOS) ? this.getIOS().getAppVersion() : this.getANDROID().getAppVersion();

		boolean im = false;
		AppVersion start = getByVersionName(version, type);
		// An unlisted version throws instead of answering false, so callers must handle the
		// exception.
		if (start == null)
			throw new RuntimeException("Application version " + version + " does not exists in configuration file.");

		// start came from this same list, so indexOf never returns -1.
		int idx = versions.indexOf(start);

		for (int i = idx + 1; i < versions.size(); i++) {
			AppVersion test = versions.get(i);
			if (test.isIm()) {
				im = true;
				break;
			}
		}

		return im;
	}

	public List<AppVersion> getVersions(VERSIONTYPE type) {
		// Returns the live list, so changes to it alter this object.
		return type.equals(VERSIONTYPE.IOS) ? this.getIOS().getAppVersion() : this.getANDROID().getAppVersion();
	}

}
