/*
 * Wires the app's user screens to their presenters. A Builder collects a required
 * ActivityComponent and an optional UserModule, and build() creates the component, whose
 * initialize() assembles a chain of providers and members injectors once. At the bottom of that
 * chain, two adapter classes pull the lifecycle provider and Context out of the ActivityComponent,
 * and UserModule turns a UserServiceImpl, injected with a user repository, into the UserService.
 * Each presenter gets those three dependencies through its members injector, and each screen's
 * inject method passes the screen to an injector that fills in its presenter.
 */
package com.veldatia.injection.component;

import android.content.Context;

import com.base.injection.component.ActivityComponent;
import com.trello.rxlifecycle.LifecycleProvider;
import com.veldatia.data.repository.UserRepository_Factory;
import com.veldatia.injection.module.UserModule;
import com.veldatia.injection.module.UserModule_ProvidesUserServiceFactory;
import com.veldatia.presenter.ChangeGoodsDetailsPresenter;
import com.veldatia.presenter.ChangeGoodsDetailsPresenter_Factory;
import com.veldatia.presenter.ChangeGoodsDetailsPresenter_MembersInjector;
import com.veldatia.presenter.ChangeInfoPresenter;
import com.veldatia.presenter.ChangeInfoPresenter_Factory;
import com.veldatia.presenter.ChangeInfoPresenter_MembersInjector;
import com.veldatia.presenter.ChangePwdPresenter;
import com.veldatia.presenter.ChangePwdPresenter_Factory;
import com.veldatia.presenter.ChangePwdPresenter_MembersInjector;
import com.veldatia.presenter.CreditsLogPresenter;
import com.veldatia.presenter.CreditsLogPresenter_Factory;
import com.veldatia.presenter.CreditsLogPresenter_MembersInjector;
import com.veldatia.presenter.ExChangeOrderInfPresenter;
import com.veldatia.presenter.ExChangeOrderInfPresenter_Factory;
import com.veldatia.presenter.ExChangeOrderInfPresenter_MembersInjector;
import com.veldatia.presenter.ForgetPassWordPresenter;
import com.veldatia.presenter.ForgetPassWordPresenter_Factory;
import com.veldatia.presenter.ForgetPassWordPresenter_MembersInjector;
import com.veldatia.presenter.ForgetPresenter;
import com.veldatia.presenter.ForgetPresenter_Factory;
import com.veldatia.presenter.ForgetPresenter_MembersInjector;
import com.veldatia.presenter.GoodsChangePresenter;
import com.veldatia.presenter.GoodsChangePresenter_Factory;
import com.veldatia.presenter.GoodsChangePresenter_MembersInjector;
import com.veldatia.presenter.IntegrateConvertPresenter;
import com.veldatia.presenter.IntegrateConvertPresenter_Factory;
import com.veldatia.presenter.IntegrateConvertPresenter_MembersInjector;
import com.veldatia.presenter.LoginPresenter;
import com.veldatia.presenter.LoginPresenter_Factory;
import com.veldatia.presenter.LoginPresenter_MembersInjector;
import com.veldatia.presenter.MoreGoodsPresenter;
import com.veldatia.presenter.MoreGoodsPresenter_Factory;
import com.veldatia.presenter.MoreGoodsPresenter_MembersInjector;
import com.veldatia.presenter.MyDeclarePresenter;
import com.veldatia.presenter.MyDeclarePresenter_Factory;
import com.veldatia.presenter.MyDeclarePresenter_MembersInjector;
import com.veldatia.presenter.MyPointsPresenter;
import com.veldatia.presenter.MyPointsPresenter_Factory;
import com.veldatia.presenter.MyPointsPresenter_MembersInjector;
import com.veldatia.presenter.OpenPartyPresenter;
import com.veldatia.presenter.OpenPartyPresenter_Factory;
import com.veldatia.presenter.OpenPartyPresenter_MembersInjector;
import com.veldatia.presenter.PersonalDataPresenter;
import com.veldatia.presenter.PersonalDataPresenter_Factory;
import com.veldatia.presenter.PersonalDataPresenter_MembersInjector;
import com.veldatia.presenter.PersonalInformationPresenter;
import com.veldatia.presenter.PersonalInformationPresenter_Factory;
import com.veldatia.presenter.PersonalInformationPresenter_MembersInjector;
import com.veldatia.presenter.PointsRankingPresenter;
import com.veldatia.presenter.PointsRankingPresenter_Factory;
import com.veldatia.presenter.PointsRankingPresenter_MembersInjector;
import com.veldatia.presenter.PostalPersonPresenter;
import com.veldatia.presenter.PostalPersonPresenter_Factory;
import com.veldatia.presenter.PostalPersonPresenter_MembersInjector;
import com.veldatia.presenter.PushDataPresenter;
import com.veldatia.presenter.PushDataPresenter_Factory;
import com.veldatia.presenter.PushDataPresenter_MembersInjector;
import com.veldatia.presenter.PushSettingPresenter;
import com.veldatia.presenter.PushSettingPresenter_Factory;
import com.veldatia.presenter.PushSettingPresenter_MembersInjector;
import com.veldatia.presenter.RegisterPresenter;
import com.veldatia.presenter.RegisterPresenter_Factory;
import com.veldatia.presenter.RegisterPresenter_MembersInjector;
import com.veldatia.presenter.RongyuListPresenter;
import com.veldatia.presenter.RongyuListPresenter_Factory;
import com.veldatia.presenter.RongyuListPresenter_MembersInjector;
import com.veldatia.presenter.ScoreDetailsPresenter;
import com.veldatia.presenter.ScoreDetailsPresenter_Factory;
import com.veldatia.presenter.ScoreDetailsPresenter_MembersInjector;
import com.veldatia.presenter.StudyRecordPresenter;
import com.veldatia.presenter.StudyRecordPresenter_Factory;
import com.veldatia.presenter.StudyRecordPresenter_MembersInjector;
import com.veldatia.presenter.StudyRecordVideoPresenter;
import com.veldatia.presenter.StudyRecordVideoPresenter_Factory;
import com.veldatia.presenter.StudyRecordVideoPresenter_MembersInjector;
import com.veldatia.presenter.UploadUserImagePresenter;
import com.veldatia.presenter.UploadUserImagePresenter_Factory;
import com.veldatia.presenter.UploadUserImagePresenter_MembersInjector;
import com.veldatia.service.UserService;
import com.veldatia.service.impl.UserServiceImpl;
import com.veldatia.service.impl.UserServiceImpl_Factory;
import com.veldatia.service.impl.UserServiceImpl_MembersInjector;
import com.veldatia.ui.activity.AboutUsActivity;
import com.veldatia.ui.activity.AboutUsActivity_MembersInjector;
import com.veldatia.ui.activity.ChangeInfoActivity;
import com.veldatia.ui.activity.ChangeInfoActivity_MembersInjector;
import com.veldatia.ui.activity.ChangePwdActivity;
import com.veldatia.ui.activity.ChangePwdActivity_MembersInjector;
import com.veldatia.ui.activity.CreditsLogActivity;
import com.veldatia.ui.activity.CreditsLogActivity_MembersInjector;
import com.veldatia.ui.activity.EditPersonalDataActivity;
import com.veldatia.ui.activity.EditPersonalDataActivity_MembersInjector;
import com.veldatia.ui.activity.ExChangeGoodsDetailsActivity;
import com.veldatia.ui.activity.ExChangeGoodsDetailsActivity_MembersInjector;
import com.veldatia.ui.activity.ExChangeOrderInfActvity;
import com.veldatia.ui.activity.ExChangeOrderInfActvity_MembersInjector;
import com.veldatia.ui.activity.ForgetActivity;
import com.veldatia.ui.activity.ForgetActivity_MembersInjector;
import com.veldatia.ui.activity.ForgetPassWordActivity;
import com.veldatia.ui.activity.ForgetPassWordActivity_MembersInjector;
import com.veldatia.ui.activity.GoodsExChangeActivity;
import com.veldatia.ui.activity.GoodsExChangeActivity_MembersInjector;
import com.veldatia.ui.activity.IntegrateConvertActivity;
import com.veldatia.ui.activity.IntegrateConvertActivity_MembersInjector;
import com.veldatia.ui.activity.LoginActivity;
import com.veldatia.ui.activity.LoginActivity_MembersInjector;
import com.veldatia.ui.activity.MoreGoodsActivity;
import com.veldatia.ui.activity.MoreGoodsActivity_MembersInjector;
import com.veldatia.ui.activity.MyDeclareActivity;
import com.veldatia.ui.activity.MyDeclareActivity_MembersInjector;
import com.veldatia.ui.activity.MyPointForFeiXiActivity;
import com.veldatia.ui.activity.MyPointForFeiXiActivity_MembersInjector;
import com.veldatia.ui.activity.MyPointsActivity;
import com.veldatia.ui.activity.MyPointsActivity_MembersInjector;
import com.veldatia.ui.activity.PersonalDataActivity;
import com.veldatia.ui.activity.PersonalDataActivity_MembersInjector;
import com.veldatia.ui.activity.PersonalInfoActivity;
import com.veldatia.ui.activity.PersonalInfoActivity_MembersInjector;
import com.veldatia.ui.activity.PersonalInformationActivity;
import com.veldatia.ui.activity.PersonalInformationActivity_MembersInjector;
import com.veldatia.ui.activity.PointsRankingActivity;
import com.veldatia.ui.activity.PointsRankingActivity_MembersInjector;
import com.veldatia.ui.activity.PushDataActivity;
import com.veldatia.ui.activity.PushDataActivity_MembersInjector;
import com.veldatia.ui.activity.PushSettingActivity;
import com.veldatia.ui.activity.PushSettingActivity_MembersInjector;
import com.veldatia.ui.activity.Register2Activity;
import com.veldatia.ui.activity.Register2Activity_MembersInjector;
import com.veldatia.ui.activity.RegisterActivity;
import com.veldatia.ui.activity.RegisterActivity_MembersInjector;
import com.veldatia.ui.activity.RongYuActivity;
import com.veldatia.ui.activity.RongYuActivity_MembersInjector;
import com.veldatia.ui.activity.SplashActivity;
import com.veldatia.ui.activity.SplashActivity_MembersInjector;
import com.veldatia.ui.activity.StudyRecordActivity;
import com.veldatia.ui.activity.StudyRecordVideoListActivity;
import com.veldatia.ui.activity.StudyRecordVideoListActivity_MembersInjector;
import com.veldatia.ui.fragment.MyPointsFragment;
import com.veldatia.ui.fragment.MyPointsFragment_MembersInjector;
import com.veldatia.ui.fragment.OpenPartyFragment;
import com.veldatia.ui.fragment.OpenPartyFragment_MembersInjector;
import com.veldatia.ui.fragment.PointsRankingFragment;
import com.veldatia.ui.fragment.PointsRankingFragment_MembersInjector;
import com.veldatia.ui.fragment.PostalPersonFragment;
import com.veldatia.ui.fragment.PostalPersonFragment_MembersInjector;
import com.veldatia.ui.fragment.ScoreDetailsFragment;
import com.veldatia.ui.fragment.ScoreDetailsFragment_MembersInjector;
import com.veldatia.ui.fragment.StudyRecordFragment;
import com.veldatia.ui.fragment.StudyRecordFragment_MembersInjector;
import com.veldatia.ui.fragment.XXQGPointsFragment;
import com.veldatia.ui.fragment.XXQGPointsFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one field per provider or injector in the graph. All are assigned once in initialize() and
 * only read afterwards, so one instance serves every inject call made on it. Several screens share
 * a single presenter provider, which is why there are fewer presenter providers than inject
 * methods.
 */
public final class DaggerUserComponent implements UserComponent {
  /**
   * Adapter over ActivityComponent.lifecycleProvider(). It is passed first to every presenter
   * members injector.
   */
  private Provider<LifecycleProvider<?>> lifecycleProvider;

  /**
   * Adapter over ActivityComponent.context(). It is passed second to every presenter members
   * injector.
   */
  private Provider<Context> contextProvider;

  /**
   * Fills a UserServiceImpl's members from a UserRepository factory. It must exist before
   * userServiceImplProvider, which is built from it.
   */
  private MembersInjector<UserServiceImpl> userServiceImplMembersInjector;

  /**
   * Supplies UserServiceImpl objects through a factory that was handed the members injector above,
   * so each one it produces has its repository set.
   */
  private Provider<UserServiceImpl> userServiceImplProvider;

  /**
   * The UserService handed third to every presenter injector. It is built around the UserModule
   * held by the Builder, with the UserServiceImpl provider as its input.
   */
  private Provider<UserService> providesUserServiceProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  /**
   * Gives a LoginPresenter its lifecycle provider, Context and UserService. Every other presenter
   * injector field below takes the same three inputs.
   */
  private MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  /**
   * Shared by LoginActivity, SplashActivity and AboutUsActivity, whose injectors are all built
   * from this one provider.
   */
  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  private MembersInjector<RegisterPresenter> registerPresenterMembersInjector;

  /**
   * Shared by RegisterActivity and Register2Activity.
   */
  private Provider<RegisterPresenter> registerPresenterProvider;

  /**
   * Has no presenter of its own and reads from registerPresenterProvider.
   */
  private MembersInjector<Register2Activity> register2ActivityMembersInjector;

  /**
   * Reads from loginPresenterProvider, like LoginActivity.
   */
  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private MembersInjector<ChangePwdActivity> changePwdActivityMembersInjector;

  private MembersInjector<ChangePwdPresenter> changePwdPresenterMembersInjector;

  private Provider<ChangePwdPresenter> changePwdPresenterProvider;

  private MembersInjector<ChangeInfoActivity> changeInfoActivityMembersInjector;

  private MembersInjector<ChangeInfoPresenter> changeInfoPresenterMembersInjector;

  /**
   * Shared by ChangeInfoActivity and EditPersonalDataActivity.
   */
  private Provider<ChangeInfoPresenter> changeInfoPresenterProvider;

  private MembersInjector<IntegrateConvertActivity> integrateConvertActivityMembersInjector;

  private MembersInjector<IntegrateConvertPresenter> integrateConvertPresenterMembersInjector;

  private Provider<IntegrateConvertPresenter> integrateConvertPresenterProvider;

  private MembersInjector<MyPointsActivity> myPointsActivityMembersInjector;

  private MembersInjector<MyPointsPresenter> myPointsPresenterMembersInjector;

  /**
   * Shared by MyPointsActivity, MyPointsFragment, MyPointForFeiXiActivity and XXQGPointsFragment,
   * four injectors built from one provider.
   */
  private Provider<MyPointsPresenter> myPointsPresenterProvider;

  private MembersInjector<CreditsLogActivity> creditsLogActivityMembersInjector;

  private MembersInjector<CreditsLogPresenter> creditsLogPresenterMembersInjector;

  private Provider<CreditsLogPresenter> creditsLogPresenterProvider;

  private MembersInjector<PointsRankingActivity> pointsRankingActivityMembersInjector;

  private MembersInjector<PointsRankingPresenter> pointsRankingPresenterMembersInjector;

  /**
   * Shared by PointsRankingActivity and PointsRankingFragment.
   */
  private Provider<PointsRankingPresenter> pointsRankingPresenterProvider;

  private MembersInjector<ScoreDetailsFragment> scoreDetailsFragmentMembersInjector;

  private MembersInjector<ScoreDetailsPresenter> scoreDetailsPresenterMembersInjector;

  private Provider<ScoreDetailsPresenter> scoreDetailsPresenterProvider;

  private MembersInjector<ExChangeOrderInfActvity> exChangeOrderInfActvityMembersInjector;

  private MembersInjector<ExChangeOrderInfPresenter> exChangeOrderInfPresenterMembersInjector;

  private Provider<ExChangeOrderInfPresenter> exChangeOrderInfPresenterProvider;

  /**
   * This screen's presenter type is ChangeGoodsDetailsPresenter, whose name does not mirror the
   * screen's name.
   */
  private MembersInjector<ExChangeGoodsDetailsActivity> exChangeGoodsDetailsActivityMembersInjector;

  private MembersInjector<ChangeGoodsDetailsPresenter> changeGoodsDetailsPresenterMembersInjector;

  private Provider<ChangeGoodsDetailsPresenter> changeGoodsDetailsPresenterProvider;

  /**
   * Paired with GoodsChangePresenter rather than a presenter named after the screen.
   */
  private MembersInjector<GoodsExChangeActivity> goodsExChangeActivityMembersInjector;

  private MembersInjector<GoodsChangePresenter> goodsChangePresenterMembersInjector;

  private Provider<GoodsChangePresenter> goodsChangePresenterProvider;

  private MembersInjector<MoreGoodsActivity> moreGoodsActivityMembersInjector;

  private MembersInjector<MoreGoodsPresenter> moreGoodsPresenterMembersInjector;

  private Provider<MoreGoodsPresenter> moreGoodsPresenterProvider;

  /**
   * Paired with UploadUserImagePresenter, the provider declared two fields below.
   */
  private MembersInjector<PersonalInfoActivity> personalInfoActivityMembersInjector;

  private MembersInjector<UploadUserImagePresenter> uploadUserImagePresenterMembersInjector;

  private Provider<UploadUserImagePresenter> uploadUserImagePresenterProvider;

  private MembersInjector<MyDeclareActivity> myDeclareActivityMembersInjector;

  private MembersInjector<MyDeclarePresenter> myDeclarePresenterMembersInjector;

  private Provider<MyDeclarePresenter> myDeclarePresenterProvider;

  private MembersInjector<PostalPersonFragment> postalPersonFragmentMembersInjector;

  private MembersInjector<PostalPersonPresenter> postalPersonPresenterMembersInjector;

  private Provider<PostalPersonPresenter> postalPersonPresenterProvider;

  private MembersInjector<ForgetActivity> forgetActivityMembersInjector;

  private MembersInjector<ForgetPresenter> forgetPresenterMembersInjector;

  private Provider<ForgetPresenter> forgetPresenterProvider;

  private MembersInjector<ForgetPassWordActivity> forgetPassWordActivityMembersInjector;

  private MembersInjector<ForgetPassWordPresenter> forgetPassWordPresenterMembersInjector;

  private Provider<ForgetPassWordPresenter> forgetPassWordPresenterProvider;

  private MembersInjector<StudyRecordFragment> studyRecordFragmentMembersInjector;

  private MembersInjector<StudyRecordPresenter> studyRecordPresenterMembersInjector;

  private Provider<StudyRecordPresenter> studyRecordPresenterProvider;

  private MembersInjector<StudyRecordVideoListActivity> studyRecordVideoListActivityMembersInjector;

  private MembersInjector<StudyRecordVideoPresenter> studyRecordVideoPresenterMembersInjector;

  private Provider<StudyRecordVideoPresenter> studyRecordVideoPresenterProvider;

  private MembersInjector<PersonalDataActivity> personalDataActivityMembersInjector;

  private MembersInjector<PersonalDataPresenter> personalDataPresenterMembersInjector;

  private Provider<PersonalDataPresenter> personalDataPresenterProvider;

  /**
   * No presenter field of its own; its injector is built from changeInfoPresenterProvider.
   */
  private MembersInjector<EditPersonalDataActivity> editPersonalDataActivityMembersInjector;

  private MembersInjector<PushDataActivity> pushDataActivityMembersInjector;

  private MembersInjector<PushDataPresenter> pushDataPresenterMembersInjector;

  private Provider<PushDataPresenter> pushDataPresenterProvider;

  /**
   * No presenter field of its own; its injector is built from loginPresenterProvider.
   */
  private MembersInjector<AboutUsActivity> aboutUsActivityMembersInjector;

  /**
   * Built from pointsRankingPresenterProvider, the same provider the PointsRanking activity uses.
   */
  private MembersInjector<PointsRankingFragment> pointsRankingFragmentMembersInjector;

  private MembersInjector<PersonalInformationPresenter> personalInformationPresenterMembersInjector;

  private Provider<PersonalInformationPresenter> personalInformationPresenterProvider;

  private MembersInjector<PersonalInformationActivity> personalInformationActivityMembersInjector;

  private MembersInjector<OpenPartyPresenter> openPartyPresenterMembersInjector;

  private Provider<OpenPartyPresenter> openPartyPresenterProvider;

  private MembersInjector<OpenPartyFragment> openPartyFragmentMembersInjector;

  /**
   * Built from myPointsPresenterProvider; so are the next two injector fields.
   */
  private MembersInjector<MyPointsFragment> myPointsFragmentMembersInjector;

  private MembersInjector<MyPointForFeiXiActivity> myPointForFeiXiActivityMembersInjector;

  private MembersInjector<XXQGPointsFragment> xXQGPointsFragmentMembersInjector;

  private MembersInjector<RongyuListPresenter> rongyuListPresenterMembersInjector;

  private Provider<RongyuListPresenter> rongyuListPresenterProvider;

  private MembersInjector<RongYuActivity> rongYuActivityMembersInjector;

  private MembersInjector<PushSettingPresenter> pushSettingPresenterMembersInjector;

  private Provider<PushSettingPresenter> pushSettingPresenterProvider;

  private MembersInjector<PushSettingActivity> pushSettingActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already ensured
   * activityComponent is set and userModule is not null.
   */
  private DaggerUserComponent(Builder builder) {
    // All wiring runs in the constructor, so a component handed to callers already has every
    // injector field assigned.
    initialize(builder);
  }

  /**
   * Entry point. Set activityComponent(...), which is required, and optionally userModule(...),
   * then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the graph bottom-up. Each assignment may read only fields assigned above it, because
   * the factories receive the provider objects themselves, and a field read before its assignment
   * would hand them null. For example, moving the loginPresenterProvider line below
   * loginActivityMembersInjector would leave LoginActivity's injector holding null. Only provider
   * and injector objects are made here; ActivityComponent's lifecycleProvider() and context() are
   * not called until an adapter's get() runs.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The adapters keep the ActivityComponent reference itself, not its current lifecycle provider
    // or Context, so each get() asks the component again.
    this.lifecycleProvider = new ActivityComponentLifecycleProvider(builder.activityComponent);
    this.contextProvider = new ActivityComponentContext(builder.activityComponent);
    // The repository factory is created inline and not stored, because only the UserServiceImpl
    // injector needs it.
    this.userServiceImplMembersInjector =
        UserServiceImpl_MembersInjector.create(UserRepository_Factory.create());
    // Must follow the line above: the factory is given userServiceImplMembersInjector as it stands
    // at this point, and it would be null if this line came first.
    this.userServiceImplProvider = UserServiceImpl_Factory.create(userServiceImplMembersInjector);
    // builder.userModule cannot be null here, because build() puts in a new UserModule when none
    // was set and the setter rejects null.
    this.providesUserServiceProvider =
        UserModule_ProvidesUserServiceFactory.create(builder.userModule, userServiceImplProvider);
    // Every presenter block below repeats this shape: a members injector over lifecycle, Context
    // and UserService in that order, then a factory built from that injector, then the screen
    // injector built from the factory.
    this.loginPresenterMembersInjector =
        LoginPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesUserServiceProvider);
    this.loginPresenterProvider = LoginPresenter_Factory.create(loginPresenterMembersInjector);
    // The activity injector keeps the provider rather than a presenter, so each injection calls
    // loginPresenterProvider.get() at that moment.
    this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(loginPresenterProvider);
    this.registerPresenterMembersInjector =
        RegisterPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesUserServiceProvider);
    this.registerPresenterProvider =
        RegisterPresenter_Factory.create(registerPresenterMembersInjector);
    this.registerActivityMembersInjector =
        RegisterActivity_MembersInjector.create(registerPresenterProvider);
    // Register2Activity is wired to the same registerPresenterProvider as RegisterActivity, so
    // both draw presenters of the same type from one source.
    this.register2ActivityMembersInjector =
        Register2Activity_MembersInjector.create(registerPresenterProvider);
    // SplashActivity is wired to the login presenter provider built two statements above.
    this.splashActivityMembersInjector = SplashActivity_MembersInjector.create(loginPresenterProvider);
    this.changePwdPresenterMembersInjector =
        ChangePwdPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesUserServiceProvider);
    this.changePwdPresenterProvider =
        ChangePwdPresenter_Factory.create(changePwdPresenterMembersInjector);
    this.changePwdActivityMembersInjector =
        ChangePwdActivity_MembersInjector.create(changePwdPresenterProvider);
    this.changeInfoPresenterMembersInjector =
        ChangeInfoPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesUserServiceProvider);
    this.changeInfoPresenterProvider =
        ChangeInfoPresenter_Factory.create(changeInfoPresenterMembersInjector);
    this.changeInfoActivityMembersInjector =
        ChangeInfoActivity_MembersInjector.create(changeInfoPresenterProvider);
    this.integrateConvertPresenterMembersInjector =
        IntegrateConvertPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesUserServiceProvider);
    this.integrateConvertPresenterProvider =
        IntegrateConvertPresenter_Factory.create(integrateConvertPresenterMembersInjector);
    this.integrateConvertActivityMembersInjector =
        IntegrateConvertActivity_MembersInjector.create(integrateConvertPresenterProvider);
    this.myPointsPresenterMembersInjector =
        MyPointsPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesUserServiceProvider);
    this.myPointsPresenterProvider = MyPointsPresenter_Factory.create(myPointsPresenterMembersInjector);
    this.myPointsActivityMembersInjector =
        MyPointsActivity_MembersInjector.create(myPointsPresenterProvider);
    this.creditsLogPresenterMembersInjector =
        CreditsLogPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesUserServiceProvider);
    this.creditsLogPresenterProvider =
        CreditsLogPresenter_Factory.create(creditsLogPresenterMembersInjector);
    this.creditsLogActivityMembersInjector =
        CreditsLogActivity_MembersInjector.create(creditsLogPresenterProvider);
    this.pointsRankingPresenterMembersInjector =
        PointsRankingPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesUserServiceProvider);
    this.pointsRankingPresenterProvider =
        PointsRankingPresenter_Factory.create(pointsRankingPresenterMembersInjector);
    this.pointsRankingActivityMembersInjector =
        PointsRankingActivity_MembersInjector.create(pointsRankingPresenterProvider);
    this.scoreDetailsPresenterMembersInjector =
        ScoreDetailsPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesUserServiceProvider);
    this.scoreDetailsPresenterProvider =
        ScoreDetailsPresenter_Factory.create(scoreDetailsPresenterMembersInjector);
    // A fragment is wired the same way as an activity; only the target type differs.
    this.scoreDetailsFragmentMembersInjector =
        ScoreDetailsFragment_MembersInjector.create(scoreDetailsPresenterProvider);
    this.exChangeOrderInfPresenterMembersInjector =
        ExChangeOrderInfPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesUserServiceProvider);
    this.exChangeOrderInfPresenterProvider =
        ExChangeOrderInfPresenter_Factory.create(exChangeOrderInfPresenterMembersInjector);
    this.exChangeOrderInfActvityMembersInjector =
        ExChangeOrderInfActvity_MembersInjector.create(exChangeOrderInfPresenterProvider);
    this.changeGoodsDetailsPresenterMembersInjector =
        ChangeGoodsDetailsPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesUserServiceProvider);
    this.changeGoodsDetailsPresenterProvider =
        ChangeGoodsDetailsPresenter_Factory.create(changeGoodsDetailsPresenterMembersInjector);
    // ExChangeGoodsDetailsActivity takes the ChangeGoodsDetailsPresenter provider from the line
    // above.
    this.exChangeGoodsDetailsActivityMembersInjector =
        ExChangeGoodsDetailsActivity_MembersInjector.create(changeGoodsDetailsPresenterProvider);
    this.goodsChangePresenterMembersInjector =
        GoodsChangePresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesUserServiceProvider);
    this.goodsChangePresenterProvider =
        GoodsChangePresenter_Factory.create(goodsChangePresenterMembersInjector);
    // GoodsExChangeActivity takes the GoodsChangePresenter provider.
    this.goodsExChangeActivityMembersInjector =
        GoodsExChangeActivity_MembersInjector.create(goodsChangePresenterProvider);
    this.moreGoodsPresenterMembersInjector =
        MoreGoodsPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesUserServiceProvider);
    this.moreGoodsPresenterProvider =
        MoreGoodsPresenter_Factory.create(moreGoodsPresenterMembersInjector);
    this.moreGoodsActivityMembersInjector =
        MoreGoodsActivity_MembersInjector.create(moreGoodsPresenterProvider);
    this.uploadUserImagePresenterMembersInjector =
        UploadUserImagePresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesUserServiceProvider);
    this.uploadUserImagePresenterProvider =
        UploadUserImagePresenter_Factory.create(uploadUserImagePresenterMembersInjector);
    // PersonalInfoActivity takes the UploadUserImagePresenter provider.
    this.personalInfoActivityMembersInjector =
        PersonalInfoActivity_MembersInjector.create(uploadUserImagePresenterProvider);
    this.myDeclarePresenterMembersInjector =
        MyDeclarePresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesUserServiceProvider);
    this.myDeclarePresenterProvider =
        MyDeclarePresenter_Factory.create(myDeclarePresenterMembersInjector);
    this.myDeclareActivityMembersInjector =
        MyDeclareActivity_MembersInjector.create(myDeclarePresenterProvider);
    this.postalPersonPresenterMembersInjector =
        PostalPersonPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesUserServiceProvider);
    this.postalPersonPresenterProvider =
        PostalPersonPresenter_Factory.create(postalPersonPresenterMembersInjector);
    this.postalPersonFragmentMembersInjector =
        PostalPersonFragment_MembersInjector.create(postalPersonPresenterProvider);
    this.forgetPresenterMembersInjector =
        ForgetPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesUserServiceProvider);
    this.forgetPresenterProvider = ForgetPresenter_Factory.create(forgetPresenterMembersInjector);
    this.forgetActivityMembersInjector = ForgetActivity_MembersInjector.create(forgetPresenterProvider);
    this.forgetPassWordPresenterMembersInjector =
        ForgetPassWordPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesUserServiceProvider);
    this.forgetPassWordPresenterProvider =
        ForgetPassWordPresenter_Factory.create(forgetPassWordPresenterMembersInjector);
    this.forgetPassWordActivityMembersInjector =
        ForgetPassWordActivity_MembersInjector.create(forgetPassWordPresenterProvider);
    this.studyRecordPresenterMembersInjector =
        StudyRecordPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesUserServiceProvider);
    this.studyRecordPresenterProvider =
        StudyRecordPresenter_Factory.create(studyRecordPresenterMembersInjector);
    this.studyRecordFragmentMembersInjector =
        StudyRecordFragment_MembersInjector.create(studyRecordPresenterProvider);
    this.studyRecordVideoPresenterMembersInjector =
        StudyRecordVideoPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesUserServiceProvider);
    this.studyRecordVideoPresenterProvider =
        StudyRecordVideoPresenter_Factory.create(studyRecordVideoPresenterMembersInjector);
    this.studyRecordVideoListActivityMembersInjector =
        StudyRecordVideoListActivity_MembersInjector.create(studyRecordVideoPresenterProvider);
    this.personalDataPresenterMembersInjector =
        PersonalDataPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesUserServiceProvider);
    this.personalDataPresenterProvider =
        PersonalDataPresenter_Factory.create(personalDataPresenterMembersInjector);
    this.personalDataActivityMembersInjector =
        PersonalDataActivity_MembersInjector.create(personalDataPresenterProvider);
    // Reuses changeInfoPresenterProvider, assigned in the ChangeInfo block well above. This line
    // has to stay below that block.
    this.editPersonalDataActivityMembersInjector =
        EditPersonalDataActivity_MembersInjector.create(changeInfoPresenterProvider);
    this.pushDataPresenterMembersInjector =
        PushDataPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesUserServiceProvider);
    this.pushDataPresenterProvider =
        PushDataPresenter_Factory.create(pushDataPresenterMembersInjector);
    this.pushDataActivityMembersInjector = PushDataActivity_MembersInjector.create(pushDataPresenterProvider);
    // Reuses loginPresenterProvider, so AboutUsActivity gets the same presenter type as
    // LoginActivity and SplashActivity.
    this.aboutUsActivityMembersInjector = AboutUsActivity_MembersInjector.create(loginPresenterProvider);
    this.personalInformationPresenterMembersInjector =
        PersonalInformationPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesUserServiceProvider);
    this.personalInformationPresenterProvider =
        PersonalInformationPresenter_Factory.create(personalInformationPresenterMembersInjector);
    this.personalInformationActivityMembersInjector =
        PersonalInformationActivity_MembersInjector.create(personalInformationPresenterProvider);
    // Reuses pointsRankingPresenterProvider from the PointsRanking block. Placed here, it still
    // reads a field that is already set.
    this.pointsRankingFragmentMembersInjector =
        PointsRankingFragment_MembersInjector.create(pointsRankingPresenterProvider);
    this.openPartyPresenterMembersInjector =
        OpenPartyPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesUserServiceProvider);
    this.openPartyPresenterProvider = OpenPartyPresenter_Factory.create(openPartyPresenterMembersInjector);
    this.openPartyFragmentMembersInjector =
        OpenPartyFragment_MembersInjector.create(openPartyPresenterProvider);
    // This line and the next two injectors all draw from myPointsPresenterProvider, along with
    // MyPointsActivity's injector.
    this.myPointsFragmentMembersInjector = MyPointsFragment_MembersInjector.create(myPointsPresenterProvider);
    this.myPointForFeiXiActivityMembersInjector =
        MyPointForFeiXiActivity_MembersInjector.create(myPointsPresenterProvider);
    this.xXQGPointsFragmentMembersInjector =
        XXQGPointsFragment_MembersInjector.create(myPointsPresenterProvider);
    this.rongyuListPresenterMembersInjector =
        RongyuListPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesUserServiceProvider);
    this.rongyuListPresenterProvider =
        RongyuListPresenter_Factory.create(rongyuListPresenterMembersInjector);
    this.rongYuActivityMembersInjector =
        RongYuActivity_MembersInjector.create(rongyuListPresenterProvider);
    this.pushSettingPresenterMembersInjector =
        PushSettingPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesUserServiceProvider);
    this.pushSettingPresenterProvider =
        PushSettingPresenter_Factory.create(pushSettingPresenterMembersInjector);
    // Last assignment; every field declared above is set once this line has run.
    this.pushSettingActivityMembersInjector =
        PushSettingActivity_MembersInjector.create(pushSettingPresenterProvider);
  }

  /**
   * Each inject method hands the target to its prebuilt injector. The overload is picked by the
   * argument's static type as declared in UserComponent, so a screen passed as a supertype would
   * not reach its specific overload.
   */
  @Override
  public void inject(LoginActivity activity) {
    loginActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RegisterActivity activity) {
    registerActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(Register2Activity activity) {
    register2ActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SplashActivity activity) {
    splashActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ChangePwdActivity activity) {
    changePwdActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ChangeInfoActivity activity) {
    changeInfoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(IntegrateConvertActivity activity) {
    integrateConvertActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MyPointsActivity activity) {
    myPointsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CreditsLogActivity activity) {
    creditsLogActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PointsRankingActivity activity) {
    pointsRankingActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Fragments go through the same path as activities: the injector stores the presenter provider
   * and sets the fragment's presenter from it.
   */
  @Override
  public void inject(ScoreDetailsFragment fragment) {
    scoreDetailsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ExChangeOrderInfActvity actvity) {
    exChangeOrderInfActvityMembersInjector.injectMembers(actvity);
  }

  @Override
  public void inject(ExChangeGoodsDetailsActivity activity) {
    exChangeGoodsDetailsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(GoodsExChangeActivity activity) {
    goodsExChangeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MoreGoodsActivity activity) {
    moreGoodsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PersonalInfoActivity activity) {
    personalInfoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MyDeclareActivity activity) {
    myDeclareActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PostalPersonFragment fragment) {
    postalPersonFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ForgetActivity activity) {
    forgetActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ForgetPassWordActivity activity) {
    forgetPassWordActivityMembersInjector.injectMembers(activity);
  }

  /**
   * StudyRecordActivity gets a no-op injector. The call leaves the activity unchanged, and this
   * component holds no field or provider for it.
   */
  @Override
  public void inject(StudyRecordActivity activity) {
    MembersInjectors.<StudyRecordActivity>noOp().injectMembers(activity);
  }

  /**
   * Unlike StudyRecordActivity above, StudyRecordFragment does receive a presenter, from
   * studyRecordPresenterProvider.
   */
  @Override
  public void inject(StudyRecordFragment fragment) {
    studyRecordFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(StudyRecordVideoListActivity activity) {
    studyRecordVideoListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PersonalDataActivity activity) {
    personalDataActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(EditPersonalDataActivity activity) {
    // Fills the activity from the ChangeInfoPresenter provider, as set up in initialize().
    editPersonalDataActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PushDataActivity activity) {
    pushDataActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AboutUsActivity activity) {
    // Fills the activity from the login presenter provider.
    aboutUsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PersonalInformationActivity activity) {
    personalInformationActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PointsRankingFragment fragment) {
    pointsRankingFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(OpenPartyFragment fragment) {
    openPartyFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MyPointsFragment fragment) {
    myPointsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MyPointForFeiXiActivity activity) {
    // Fills the activity from the shared MyPointsPresenter provider.
    myPointForFeiXiActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(XXQGPointsFragment fragment) {
    xXQGPointsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(RongYuActivity activity) {
    rongYuActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PushSettingActivity activity) {
    pushSettingActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the component's inputs. It is the only way to build DaggerUserComponent, because the
   * outer constructor is private.
   */
  public static final class Builder {
    /**
     * Optional. It stays null until build() fills in a default, unless userModule(...) set it.
     */
    private UserModule userModule;

    /**
     * Required. build() throws when it is still null.
     */
    private ActivityComponent activityComponent;

    /**
     * Private, so callers get a Builder through DaggerUserComponent.builder().
     */
    private Builder() {}

    /**
     * May be called more than once, and each call makes a new component. After the first call the
     * default UserModule stays in the builder, so later builds from the same builder share that
     * module.
     */
    public UserComponent build() {
      // The default module is created only when the caller did not supply one.
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      // Checked after the default is filled in, so a failed build still leaves userModule set on
      // the builder.
      if (activityComponent == null) {
        // The message is the ActivityComponent's canonical class name followed by " must be set".
        throw new IllegalStateException(
            ActivityComponent.class.getCanonicalName() + " must be set");
      }
      // Passes the builder itself; initialize() reads its two fields directly.
      return new DaggerUserComponent(this);
    }

    /**
     * Rejects null at once with a NullPointerException instead of letting build() fall back to the
     * default. Calling it again replaces the module set earlier.
     */
    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    /**
     * Rejects null at the call site, so build() reaches its IllegalStateException only when this
     * method was never called.
     */
    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }

  /**
   * Turns ActivityComponent.lifecycleProvider() into the Provider that every presenter injector
   * expects as its first input.
   */
  private static class ActivityComponentLifecycleProvider
      implements Provider<LifecycleProvider<?>> {
    /**
     * Final, so the adapter always reads from the component it was created with.
     */
    private final ActivityComponent activityComponent;

    ActivityComponentLifecycleProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public LifecycleProvider<?> get() {
      // Runs on each get(), so the value is fetched when a presenter is being built, not at
      // build(). A null from the component becomes a NullPointerException carrying this message.
      return Preconditions.checkNotNull(
          activityComponent.lifecycleProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Turns ActivityComponent.context() into the Provider that every presenter injector expects as
   * its second input.
   */
  private static class ActivityComponentContext implements Provider<Context> {
    /**
     * Final, so the adapter always reads from the component it was created with.
     */
    private final ActivityComponent activityComponent;

    ActivityComponentContext(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Context get() {
      // Works like the lifecycle adapter's get(): it fetches the Context from the component on
      // each call and rejects null with a NullPointerException.
      return Preconditions.checkNotNull(
          activityComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
