/*
 * Enumerates four MS types, each with a numeric id, a display name and an optional acronym. The
 * name and acronym fields carry Hibernate Search @Field annotations, so they are indexed and
 * analyzed but not stored. toString returns the display name, and getAll returns the constants in
 * a fixed order that differs from declaration order.
 */
package com.norvivel.persistence.models;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.search.annotations.Analyze;
import org.hibernate.search.annotations.Field;
import org.hibernate.search.annotations.Index;
import org.hibernate.search.annotations.Store;

public enum MSTypeEnum implements EnumType {

    RelapsingRemitting(1, "Relapsing-remitting MS",  "RRMS"),
    PrimaryProgressive(2, "Primary-progressive MS",  "PPMS"),
    SecondaryProgressive(3, "Secondary-progressive MS",  "SPMS"),
    /**
     * This constant has a null acronym, so getAccroin can return null.
     */
    ProgressiveRelapsing(4, "Progressive-relapsing MS",  null);

    private int id;
    @Field(index=Index.YES, analyze=Analyze.YES, store=Store.NO)
    public String name;
    @Field(index=Index.YES, analyze=Analyze.YES, store=Store.NO)
    private String accroin;

    private MSTypeEnum(int id, String name,  String accroin){
        this.id=id;
        this.name=name;
        this.accroin = accroin;

    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getAccroin() {
        return accroin;
    }

    /**
     * Returns the display label, e.g. "Primary-progressive MS", instead of the constant name, so
     * string concatenation shows the label.
     */
    @Override
    public String toString(){
        return name;
    }

    /**
     * Builds a new mutable ArrayList on each call, listing ids in the order 1, 3, 2, 4 rather than
     * declaration order; a constant added to the enum appears here only if it is also added below.
     */
    public static List<MSTypeEnum> getAll(){
        ArrayList<MSTypeEnum> lst=new ArrayList<MSTypeEnum>();

        lst.add(RelapsingRemitting);
        lst.add(SecondaryProgressive);
        lst.add(PrimaryProgressive);
        lst.add(ProgressiveRelapsing);


        return lst;
    }
}
