/*
 * Calendar months with ids 1 to 12, plus a placeholder NULL entry with id 0 whose name is the word
 * "Month". Jackson serializes each constant as an object of its properties rather than as its
 * constant name.
 */
package com.norvivel.persistence.models;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Arrays;
import java.util.List;

@JsonFormat(shape = JsonFormat.Shape.OBJECT)
public enum Month implements EnumType
{

	NULL(0,"", "Month"),
	JAN(1,"", "January"),
	FEB(2,"", "February"),
	MAR(3,"", "March"),
	APR(4,"", "April"),
	MAY(5,"", "May"),
	JUN(6,"", "June"),
	JUL(7,"", "July"),
	AUG(8,"", "August"),
	SEP(9,"", "September"),
	OCT(10,"", "October"),
	NOV(11,"", "November"),
	DEC(12,"", "December");
	
	private static final long serialVersionUID = 1L;
	private int id;
	private String description;
	private String name;
	
	private Month(int id, String desc, String name)
	{
		this.id = id;
		this.description = desc;
		this.name = name;
	}
	
	/**
	 * Returns a fixed-size list from Arrays.asList in id order 0 to 12; calling add or remove on
	 * it throws UnsupportedOperationException.
	 */
	public static List<Month> getAll()
	{
	   return Arrays.asList(NULL, JAN, FEB, MAR, APR, MAY, JUN, JUL, AUG, SEP, OCT, NOV, DEC);
	}

	public int getId() {
		return id;
	}

	public String getDescription() {
		return description;
	}

	public String getName() {
		return name;
	}	
}
