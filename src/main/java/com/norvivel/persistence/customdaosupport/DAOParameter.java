package com.norvivel.persistence.customdaosupport;

/**
 * DAO Parametresi için kullanılan sınıf.
 * @Param
 * parName : Parametre adını belirtir.
 * parValue : Parametrenin değerini belirtir.
 */
public class DAOParameter {
	private String parName;
	private Object parValue;
	/**
	 * Binds to a named placeholder, such as :name, through setParameter(parName, parValue) in
	 * getNamedQueryWithParams.
	 */
	public DAOParameter(String name, Object value){
		this.parName = name;
		this.parValue = value;
	}
	
	public String getParName() {
		return parName;
	}
	public void setParName(String parName) {
		this.parName = parName;
	}
	public Object getParValue() {
		return parValue;
	}
	public void setParValue(Object parValue) {
		this.parValue = parValue;
	}
	

}
