/*
 * Maps a referenced object's class to the notification types that can point at it, keyed by the
 * class's simple name. Each call builds a fresh list, so callers may modify it, and an
 * unrecognised name gives an empty list.
 */
package com.norvivel.persistence.models.notifications;

import com.norvivel.persistence.models.story.Comment;
import com.norvivel.persistence.models.story.Story;

import java.util.ArrayList;
import java.util.List;

/**
 * Defines lists of possible notification types depending on referenced object type 
 */
public class NotificationsMapping {

	
	/**
	 * Matching uses getSimpleName, so any class with one of these simple names gets the same list
	 * whatever its package; a null class throws NullPointerException at the switch.
	 */
	public static List<NotificationType> getTypesByRefObject(Class cl) {
		List<NotificationType> restypes = new ArrayList<>();
		switch(cl.getSimpleName()) {
			case "Story":
				restypes.add(NotificationType.HCPPost);
				restypes.add(NotificationType.TaggedOnPost);
				restypes.add(NotificationType.ReviewedStory);
				restypes.add(NotificationType.TaggedOnReviewedStory);
				restypes.add(NotificationType.ReviewedStoryNearMyComment);
				restypes.add(NotificationType.ReviewedStoryOnFollowerPost);
				restypes.add(NotificationType.ReviewedStoryNearMyReviewedStory);
				break;
	        case "Like":
	        	restypes.add(NotificationType.LikedMyPost);
	        	restypes.add(NotificationType.LikedFollowerPost);
	        	restypes.add(NotificationType.HCPLike);
	        	restypes.add(NotificationType.HCPLikedOnFollowerPost);
	        	restypes.add(NotificationType.LikedMyReviewedStory);
	            break;
	        case "Comment":
	        	restypes.add(NotificationType.CommentedOnMyPost);
	        	restypes.add(NotificationType.CommentedOnFollowerPost);
	        	restypes.add(NotificationType.HCPComment);
	        	restypes.add(NotificationType.HCPCommentedOnFollowerPost);
	        	restypes.add(NotificationType.CommentedNearMyComment);
	        	restypes.add(NotificationType.TaggedOnComment);
	        	restypes.add(NotificationType.AnsweredOnQuestion);
	        	break;
	        case "CommentLike":
	        	restypes.add(NotificationType.LikedMyComment);
	        	break;
	        // The key is ClinicalTrialSend while the enum constant is ClinicalTrialsSend; the
	        // switch compares class names, not constant names.
	        case "ClinicalTrialSend":
	        	restypes.add(NotificationType.ClinicalTrialsSend);
	            break;	
	        // Any other name, including the empty simple name of an anonymous class, falls through
	        // to the empty list.
	        default:
	        	break;
	     }
		return restypes;
	}
	
	/**
	 * Calls the lookup for Comment and then for Story and discards both results.
	 */
	public static void main(String[] args) {
		List<NotificationType> types = getTypesByRefObject(Comment.class);
		types = getTypesByRefObject(Story.class);		
	}
	
}
