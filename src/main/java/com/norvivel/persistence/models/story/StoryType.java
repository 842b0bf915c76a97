package com.norvivel.persistence.models.story;

/**
 * Enumerates story categories; All is listed first, followed by seven specific kinds.
 */
public enum StoryType {
	All, General, Milestone, Medicine, MedicalProc, WhatWorksForMe, DoctorsCorner,
	Symptoms
}
