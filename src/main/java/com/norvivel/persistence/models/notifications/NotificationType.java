package com.norvivel.persistence.models.notifications;

/**
 * Type of the user action or system events 
 * resulted in notification message sent 
 */
public enum NotificationType {
	/**
	 * Patient commented post written by current patient
	 */
	CommentedOnMyPost,
	/**
	 * Patient commented post written by one of current patient follower
	 */
	CommentedOnFollowerPost,
	/**
	 * Patient liked a story written by another patient 
	 */
	LikedMyPost,
	/**
	 * Patient liked a story written by one of the patient followers  
	 */
	LikedFollowerPost,
	/**
	 * HCP wrote a post for current patient
	 */
	HCPPost,
	/**
	 * HCP comented a post current patient follow
	 */
	HCPComment,
	/**
	 * HCP comented a post written by a patient follow current patient
	 */
	HCPCommentedOnFollowerPost,
	/**
	 * HCP like  a post written by current patient 
	 */
	HCPLike,
	/**
	 * HCP like a post written by a patient follow current patient
	 */
	HCPLikedOnFollowerPost,
	/**
	 * Another patient added current user to followers
	 */
	AddToFollowers,
	/**
	 * New member is added to gain profile
	 */
	NewProfile,
	/**
	 * Personal message from another user
	 */
	MESSAGE,
	/**
	 * Patient set new condition to the Profile 
	 */
	NewPostInCondition,
	/**
	 * Patient commented after was or will be commented on the same
	 * post when current user wrote
	 */
	CommentedNearMyComment,
	/**
	 * someone mentioned the user in comment on the user's post, 
	 */
	TaggedOnPost,
	/**
	 * User mentioned by someone in comment to another patient's comment of 
	 * the subject's post 
	 */
	TaggedOnComment, 
	/**
	 * someone liked user's comment
	 */
	LikedMyComment,
	/**
	 * Someone answered on user's question
	 */
	AnsweredOnQuestion,
	/**
	 * Someone wrote a review on his/her story 
	 */
	ReviewedStory,
	/**
	 * Someone mentioned in comment to patient's story review
	 */
	TaggedOnReviewedStory,
	/**
	 * New patient's review is posted after the same review when the user wrote
	 */
	ReviewedStoryNearMyComment,
	/**
     * Someone wrote a review on a story is posted on user's wall
     */
	ReviewedStoryOnFollowerPost,
	/**
     * Someone wrote a review on the story that was reviewed by the subject's user
     */
	ReviewedStoryNearMyReviewedStory,
   	/**
     * user liked a story that was reviewed by the subject's user
     */
    LikedMyReviewedStory,
	/**
	 * When clinical trial is sent to hcpps clinic
	 */
	ClinicalTrialsSend
	
}
