package com.norvivel.persistence.models;

public enum WelcomeTypeEnum {
    CF,//          Cystic Fibrosis
    MS,//          Multiple Sclerosis
    EDS,//          Ehlers-Danlos Syndrome
    HD,//          Huntington's Disease

    PD,// 	      Parkinson's Disease
    CM,
}
