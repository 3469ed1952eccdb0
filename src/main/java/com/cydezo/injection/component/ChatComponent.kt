/*
 * Dagger component for the chat screens. It builds on an ActivityComponent, whose exposed bindings
 * it can use, and on ChatModule. It fills the @Inject fields of the activities and fragments
 * passed to its inject methods. Bindings marked @PerComponentScope are shared for the life of one
 * component instance.
 */
package com.cydezo.injection.component

import com.base.injection.PerComponentScope
import com.base.injection.component.ActivityComponent
import com.cydezo.injection.module.ChatModule
import com.cydezo.ui.activity.CommentActivity
import com.cydezo.ui.activity.ForumDetailActivity
import com.cydezo.ui.activity.GroupActivity
import com.cydezo.ui.activity.MessageActivity
import com.cydezo.ui.activity.NewInteractionCreateTeamChMActivity
import com.cydezo.ui.activity.PostForumActivity
import com.cydezo.ui.activity.PublishStudyNoteActivity
import com.cydezo.ui.activity.WithMeRelatedActivity
import com.cydezo.ui.fragment.AddressFragment
import com.cydezo.ui.fragment.ForumFragment

import dagger.Component

/**
 * 聊天Componet
 */
@PerComponentScope
@Component(dependencies = arrayOf(ActivityComponent::class), modules = arrayOf(ChatModule::class))
interface ChatComponent {

    fun inject(commentActivity: CommentActivity)

    fun inject(publishStudyNoteActivity: PublishStudyNoteActivity)

    fun inject(forumDetailActivity: ForumDetailActivity)

    fun inject(forumFragment: ForumFragment)

    fun inject(postForumActivity: PostForumActivity)

    fun inject(withMeRelatedActivity: WithMeRelatedActivity)

    fun inject(addressFragment: AddressFragment)

    fun inject(messageActivity: MessageActivity)

    fun inject(groupActivity: GroupActivity)

    fun inject(newInteractionCreateTeamChMActivity: NewInteractionCreateTeamChMActivity)
}
