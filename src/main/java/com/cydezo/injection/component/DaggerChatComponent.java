/*
 * Builds the object graph for the chat screens. A Builder collects a required ActivityComponent
 * and an optional ChatModule, and the constructor then runs initialize once to store providers and
 * members injectors in fields. Context and lifecycle come from the ActivityComponent through two
 * adapter providers, and one chat service provider is made from ChatModule over ChatServiceImpl
 * and the repository factory. All nine presenter injectors share those three providers, and each
 * screen injector gets only its presenter provider. Each inject overload then hands one screen to
 * its stored injector, except PostForumActivity, which has nothing to inject.
 */
package com.cydezo.injection.component;

import android.content.Context;

import com.base.injection.component.ActivityComponent;
import com.cydezo.data.repository.ChatRepository_Factory;
import com.cydezo.injection.module.ChatModule;
import com.cydezo.injection.module.ChatModule_ProvidesChatServiceFactory;
import com.cydezo.presenter.CommentPresenter;
import com.cydezo.presenter.CommentPresenter_Factory;
import com.cydezo.presenter.CommentPresenter_MembersInjector;
import com.cydezo.presenter.CreateTeamPresenter;
import com.cydezo.presenter.CreateTeamPresenter_Factory;
import com.cydezo.presenter.CreateTeamPresenter_MembersInjector;
import com.cydezo.presenter.ForumDetailPresenter;
import com.cydezo.presenter.ForumDetailPresenter_Factory;
import com.cydezo.presenter.ForumDetailPresenter_MembersInjector;
import com.cydezo.presenter.ForumPresenter;
import com.cydezo.presenter.ForumPresenter_Factory;
import com.cydezo.presenter.ForumPresenter_MembersInjector;
import com.cydezo.presenter.GroupPresenter;
import com.cydezo.presenter.GroupPresenter_Factory;
import com.cydezo.presenter.GroupPresenter_MembersInjector;
import com.cydezo.presenter.MessagePresenter;
import com.cydezo.presenter.MessagePresenter_Factory;
import com.cydezo.presenter.MessagePresenter_MembersInjector;
import com.cydezo.presenter.PublishPresenter;
import com.cydezo.presenter.PublishPresenter_Factory;
import com.cydezo.presenter.PublishPresenter_MembersInjector;
import com.cydezo.presenter.WithMeRelatedPresenter;
import com.cydezo.presenter.WithMeRelatedPresenter_Factory;
import com.cydezo.presenter.WithMeRelatedPresenter_MembersInjector;
import com.cydezo.presenter.YellowPhonePresenter;
import com.cydezo.presenter.YellowPhonePresenter_Factory;
import com.cydezo.presenter.YellowPhonePresenter_MembersInjector;
import com.cydezo.service.ChatService;
import com.cydezo.service.impl.ChatServiceImpl;
import com.cydezo.service.impl.ChatServiceImpl_Factory;
import com.cydezo.service.impl.ChatServiceImpl_MembersInjector;
import com.cydezo.ui.activity.CommentActivity;
import com.cydezo.ui.activity.CommentActivity_MembersInjector;
import com.cydezo.ui.activity.ForumDetailActivity;
import com.cydezo.ui.activity.ForumDetailActivity_MembersInjector;
import com.cydezo.ui.activity.GroupActivity;
import com.cydezo.ui.activity.GroupActivity_MembersInjector;
import com.cydezo.ui.activity.MessageActivity;
import com.cydezo.ui.activity.MessageActivity_MembersInjector;
import com.cydezo.ui.activity.NewInteractionCreateTeamChMActivity;
import com.cydezo.ui.activity.NewInteractionCreateTeamChMActivity_MembersInjector;
import com.cydezo.ui.activity.PostForumActivity;
import com.cydezo.ui.activity.PublishStudyNoteActivity;
import com.cydezo.ui.activity.PublishStudyNoteActivity_MembersInjector;
import com.cydezo.ui.activity.WithMeRelatedActivity;
import com.cydezo.ui.activity.WithMeRelatedActivity_MembersInjector;
import com.cydezo.ui.fragment.AddressFragment;
import com.cydezo.ui.fragment.AddressFragment_MembersInjector;
import com.cydezo.ui.fragment.ForumFragment;
import com.cydezo.ui.fragment.ForumFragment_MembersInjector;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChatComponent implements ChatComponent {
  /**
   * These provider and injector fields are written only in initialize and afterwards are only read
   * by the inject methods, so none is reassigned once the component exists.
   */
  private Provider<Context> contextProvider;

  private Provider<LifecycleProvider<?>> lifecycleProvider;

  private MembersInjector<ChatServiceImpl> chatServiceImplMembersInjector;

  private Provider<ChatServiceImpl> chatServiceImplProvider;

  /**
   * Every presenter members injector below shares this provider, so all presenters draw the chat
   * service from the same ChatModule binding.
   */
  private Provider<ChatService> providesChatServiceProvider;

  private MembersInjector<YellowPhonePresenter> yellowPhonePresenterMembersInjector;

  private Provider<YellowPhonePresenter> yellowPhonePresenterProvider;

  private MembersInjector<AddressFragment> addressFragmentMembersInjector;

  private MembersInjector<MessagePresenter> messagePresenterMembersInjector;

  private Provider<MessagePresenter> messagePresenterProvider;

  private MembersInjector<MessageActivity> messageActivityMembersInjector;

  private MembersInjector<ForumPresenter> forumPresenterMembersInjector;

  private Provider<ForumPresenter> forumPresenterProvider;

  private MembersInjector<ForumFragment> forumFragmentMembersInjector;

  private MembersInjector<ForumDetailPresenter> forumDetailPresenterMembersInjector;

  private Provider<ForumDetailPresenter> forumDetailPresenterProvider;

  private MembersInjector<ForumDetailActivity> forumDetailActivityMembersInjector;

  private MembersInjector<CommentPresenter> commentPresenterMembersInjector;

  private Provider<CommentPresenter> commentPresenterProvider;

  private MembersInjector<CommentActivity> commentActivityMembersInjector;

  private MembersInjector<CreateTeamPresenter> createTeamPresenterMembersInjector;

  private Provider<CreateTeamPresenter> createTeamPresenterProvider;

  private MembersInjector<NewInteractionCreateTeamChMActivity>
      newInteractionCreateTeamChMActivityMembersInjector;

  private MembersInjector<PublishPresenter> publishPresenterMembersInjector;

  private Provider<PublishPresenter> publishPresenterProvider;

  private MembersInjector<PublishStudyNoteActivity> publishStudyNoteActivityMembersInjector;

  private MembersInjector<WithMeRelatedPresenter> withMeRelatedPresenterMembersInjector;

  private Provider<WithMeRelatedPresenter> withMeRelatedPresenterProvider;

  private MembersInjector<WithMeRelatedActivity> withMeRelatedActivityMembersInjector;

  private MembersInjector<GroupPresenter> groupPresenterMembersInjector;

  private Provider<GroupPresenter> groupPresenterProvider;

  private MembersInjector<GroupActivity> groupActivityMembersInjector;

  /**
   * The constructor is private, so instances come only from Builder.build, which has already
   * checked that an ActivityComponent is present before initialize reads it.
   */
  private DaggerChatComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each create call captures the field values as they are at
   * that moment. A provider must be assigned before any injector that uses it, so moving
   * providesChatServiceProvider below the presenter injectors would hand them null.
   */
  private void initialize(final Builder builder) {

    // Both adapters wrap the same ActivityComponent and query it on every get, so context and
    // lifecycle are looked up at injection time, not fixed when the component is built.
    this.lifecycleProvider =
        new ActivityComponentLifecycleProvider(builder.activityComponent);

    this.contextProvider =
        new ActivityComponentContextProvider(builder.activityComponent);

    // The chat service chain runs from the repository factory to the ChatServiceImpl injector,
    // then to its provider, and then to the ChatModule method that exposes it as the ChatService
    // interface.
    this.chatServiceImplMembersInjector =
        ChatServiceImpl_MembersInjector.create(ChatRepository_Factory.create());

    this.chatServiceImplProvider =
        ChatServiceImpl_Factory.create(chatServiceImplMembersInjector);

    this.providesChatServiceProvider =
        ChatModule_ProvidesChatServiceFactory.create(
            builder.chatModule, chatServiceImplProvider);

    // Each presenter follows the same two steps: a members injector over lifecycle, context and
    // chat service, then a factory built on that injector. The screen injector that follows takes
    // only the presenter provider.
    this.yellowPhonePresenterMembersInjector =
        YellowPhonePresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesChatServiceProvider);

    this.yellowPhonePresenterProvider =
        YellowPhonePresenter_Factory.create(yellowPhonePresenterMembersInjector);

    this.addressFragmentMembersInjector =
        AddressFragment_MembersInjector.create(yellowPhonePresenterProvider);

    this.messagePresenterMembersInjector =
        MessagePresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesChatServiceProvider);

    this.messagePresenterProvider =
        MessagePresenter_Factory.create(messagePresenterMembersInjector);

    // For example, inject(MessageActivity) reaches this injector, which asks
    // messagePresenterProvider for a presenter. That provider was built from
    // messagePresenterMembersInjector, which holds the lifecycle, context and chat service
    // providers.
    this.messageActivityMembersInjector =
        MessageActivity_MembersInjector.create(messagePresenterProvider);

    this.forumPresenterMembersInjector =
        ForumPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesChatServiceProvider);

    this.forumPresenterProvider =
        ForumPresenter_Factory.create(forumPresenterMembersInjector);

    this.forumFragmentMembersInjector =
        ForumFragment_MembersInjector.create(forumPresenterProvider);

    this.forumDetailPresenterMembersInjector =
        ForumDetailPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesChatServiceProvider);

    this.forumDetailPresenterProvider =
        ForumDetailPresenter_Factory.create(forumDetailPresenterMembersInjector);

    this.forumDetailActivityMembersInjector =
        ForumDetailActivity_MembersInjector.create(forumDetailPresenterProvider);

    this.commentPresenterMembersInjector =
        CommentPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesChatServiceProvider);

    this.commentPresenterProvider =
        CommentPresenter_Factory.create(commentPresenterMembersInjector);

    this.commentActivityMembersInjector =
        CommentActivity_MembersInjector.create(commentPresenterProvider);

    this.createTeamPresenterMembersInjector =
        CreateTeamPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesChatServiceProvider);

    this.createTeamPresenterProvider =
        CreateTeamPresenter_Factory.create(createTeamPresenterMembersInjector);

    this.newInteractionCreateTeamChMActivityMembersInjector =
        NewInteractionCreateTeamChMActivity_MembersInjector.create(
            createTeamPresenterProvider);

    this.publishPresenterMembersInjector =
        PublishPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesChatServiceProvider);

    this.publishPresenterProvider =
        PublishPresenter_Factory.create(publishPresenterMembersInjector);

    this.publishStudyNoteActivityMembersInjector =
        PublishStudyNoteActivity_MembersInjector.create(publishPresenterProvider);

    this.withMeRelatedPresenterMembersInjector =
        WithMeRelatedPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesChatServiceProvider);

    this.withMeRelatedPresenterProvider =
        WithMeRelatedPresenter_Factory.create(withMeRelatedPresenterMembersInjector);

    this.withMeRelatedActivityMembersInjector =
        WithMeRelatedActivity_MembersInjector.create(withMeRelatedPresenterProvider);

    this.groupPresenterMembersInjector =
        GroupPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesChatServiceProvider);

    this.groupPresenterProvider =
        GroupPresenter_Factory.create(groupPresenterMembersInjector);

    this.groupActivityMembersInjector =
        GroupActivity_MembersInjector.create(groupPresenterProvider);
  }

  /**
   * Each inject overload delegates to the matching stored injector, and Java picks the overload at
   * compile time from the argument's static type.
   */
  @Override
  public void inject(AddressFragment addressFragment) {
    addressFragmentMembersInjector.injectMembers(addressFragment);
  }

  @Override
  public void inject(MessageActivity messageActivity) {
    messageActivityMembersInjector.injectMembers(messageActivity);
  }

  @Override
  public void inject(ForumFragment forumFragment) {
    forumFragmentMembersInjector.injectMembers(forumFragment);
  }

  @Override
  public void inject(ForumDetailActivity forumDetailActivity) {
    forumDetailActivityMembersInjector.injectMembers(forumDetailActivity);
  }

  @Override
  public void inject(CommentActivity commentActivity) {
    commentActivityMembersInjector.injectMembers(commentActivity);
  }

  @Override
  public void inject(PostForumActivity postForumActivity) {
    // PostForumActivity has no injector field, and the no-op injector from Dagger leaves the
    // activity unchanged.
    MembersInjectors.<PostForumActivity>noOp().injectMembers(postForumActivity);
  }

  @Override
  public void inject(NewInteractionCreateTeamChMActivity newInteractionCreateTeamChMActivity) {
    newInteractionCreateTeamChMActivityMembersInjector.injectMembers(
        newInteractionCreateTeamChMActivity);
  }

  @Override
  public void inject(PublishStudyNoteActivity publishStudyNoteActivity) {
    publishStudyNoteActivityMembersInjector.injectMembers(publishStudyNoteActivity);
  }

  @Override
  public void inject(WithMeRelatedActivity withMeRelatedActivity) {
    withMeRelatedActivityMembersInjector.injectMembers(withMeRelatedActivity);
  }

  @Override
  public void inject(GroupActivity groupActivity) {
    groupActivityMembersInjector.injectMembers(groupActivity);
  }

  /**
   * The Builder collects the two inputs for the component, and build may be called after setting
   * only activityComponent.
   */
  public static final class Builder {
    private ChatModule chatModule;

    private ActivityComponent activityComponent;

    private Builder() {}

    public ChatComponent build() {
      // A missing ChatModule is replaced by a new default one built with its no-argument
      // constructor.
      if (chatModule == null) {
        this.chatModule = new ChatModule();
      }
      // ActivityComponent has no default, so build throws IllegalStateException naming its
      // canonical class and creates no component.
      if (activityComponent == null) {
        throw new IllegalStateException(
            ActivityComponent.class.getCanonicalName() + " must be set");
      }
      // The builder itself is passed, and the constructor reads both of its fields in initialize
      // only after the checks above have passed.
      return new DaggerChatComponent(this);
    }

    public Builder chatModule(ChatModule chatModule) {
      // Null is rejected here at the setter with a NullPointerException, so passing null does not
      // fall back to the default ChatModule in build.
      this.chatModule = Preconditions.checkNotNull(chatModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Null is rejected here too, and if this setter never succeeds, build still fails.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }

  /**
   * Adapts ActivityComponent.context() to a Provider, so the presenter injectors can depend on the
   * context like any other binding.
   */
  private static class ActivityComponentContextProvider implements Provider<Context> {
    private final ActivityComponent activityComponent;

    ActivityComponentContextProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Context get() {
      // The context is fetched again on each call and never cached. A null from the
      // ActivityComponent raises a NullPointerException with this message instead of being
      // injected.
      return Preconditions.checkNotNull(
          activityComponent.context(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This adapter has the same shape as the context provider, here serving the lifecycle provider
   * that every presenter injector receives.
   */
  private static class ActivityComponentLifecycleProvider
      implements Provider<LifecycleProvider<?>> {
    private final ActivityComponent activityComponent;

    ActivityComponentLifecycleProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public LifecycleProvider<?> get() {
      // A null lifecycle from the ActivityComponent fails here at get, so a presenter is never
      // handed a null lifecycle provider.
      return Preconditions.checkNotNull(
          activityComponent.lifecycleProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
