/*
 * Dagger component that fills the @Inject fields of the user-related activities and fragments
 * listed below, using UserModule's bindings plus whatever ActivityComponent exposes. Building it
 * requires an ActivityComponent instance, and a screen must call the matching inject overload
 * before reading any lateinit @Inject field. Presenters such as ChangePwdPresenter are created
 * through their @Inject constructors, and Dagger then sets their userService field from
 * UserModule's UserService-to-UserServiceImpl binding. Bindings marked @PerComponentScope live as
 * long as one UserComponent instance.
 */
package com.veldatia.injection.component

import com.base.injection.PerComponentScope
import com.base.injection.component.ActivityComponent
import com.veldatia.injection.module.UserModule
import com.veldatia.ui.activity.AboutUsActivity
import com.veldatia.ui.activity.ChangeInfoActivity
import com.veldatia.ui.activity.ChangePwdActivity
import com.veldatia.ui.activity.CreditsLogActivity
import com.veldatia.ui.activity.EditPersonalDataActivity
import com.veldatia.ui.activity.ExChangeGoodsDetailsActivity
import com.veldatia.ui.activity.ExChangeOrderInfActvity
import com.veldatia.ui.activity.ForgetActivity
import com.veldatia.ui.activity.ForgetPassWordActivity
import com.veldatia.ui.activity.GoodsExChangeActivity
import com.veldatia.ui.activity.IntegrateConvertActivity
import com.veldatia.ui.activity.LoginActivity
import com.veldatia.ui.activity.MoreGoodsActivity
import com.veldatia.ui.activity.MyDeclareActivity
import com.veldatia.ui.activity.MyPointForFeiXiActivity
import com.veldatia.ui.activity.MyPointsActivity
import com.veldatia.ui.activity.PersonalDataActivity
import com.veldatia.ui.activity.PersonalInfoActivity
import com.veldatia.ui.activity.PersonalInformationActivity
import com.veldatia.ui.activity.PointsRankingActivity
import com.veldatia.ui.activity.PushDataActivity
import com.veldatia.ui.activity.PushSettingActivity
import com.veldatia.ui.activity.Register2Activity
import com.veldatia.ui.activity.RegisterActivity
import com.veldatia.ui.activity.RongYuActivity
import com.veldatia.ui.activity.SplashActivity
import com.veldatia.ui.activity.StudyRecordActivity
import com.veldatia.ui.activity.StudyRecordVideoListActivity
import com.veldatia.ui.fragment.MyPointsFragment
import com.veldatia.ui.fragment.OpenPartyFragment
import com.veldatia.ui.fragment.PointsRankingFragment
import com.veldatia.ui.fragment.PostalPersonFragment
import com.veldatia.ui.fragment.ScoreDetailsFragment
import com.veldatia.ui.fragment.StudyRecordFragment
import com.veldatia.ui.fragment.XXQGPointsFragment

import dagger.Component

/**
 * Ties bindings annotated with PerComponentScope to this component, so each component instance
 * reuses one object per such binding.
 */
@PerComponentScope
@Component(dependencies = arrayOf(ActivityComponent::class), modules = arrayOf(UserModule::class))
interface UserComponent {
    /**
     * Dagger picks the overload by the argument's static type and injects only the fields of that
     * type and its supertypes, so a subclass passed as its parent type gets none of its own fields
     * injected.
     */
    fun inject(activity: LoginActivity)
    fun inject(activity: SplashActivity)
    fun inject(activity: RegisterActivity)
    fun inject(activity: Register2Activity)
    fun inject(activity: ForgetActivity)
    fun inject(activity: ForgetPassWordActivity)
    fun inject(activity: AboutUsActivity)
    fun inject(activity: ExChangeGoodsDetailsActivity)
    fun inject(activity: MyPointsActivity)
    fun inject(fragment: StudyRecordFragment)
    fun inject(activity: CreditsLogActivity)
    fun inject(fragment: ScoreDetailsFragment)
    fun inject(activity: EditPersonalDataActivity)
    fun inject(activity: PushSettingActivity)
    fun inject(fragment: MyPointsFragment)
    fun inject(activity: GoodsExChangeActivity)
    fun inject(activity: ChangePwdActivity)
    fun inject(activity: ChangeInfoActivity)
    fun inject(fragment: PointsRankingFragment)
    fun inject(activity: IntegrateConvertActivity)
    fun inject(activity: MoreGoodsActivity)
    fun inject(activity: ExChangeOrderInfActvity)
    fun inject(activity: StudyRecordVideoListActivity)
    fun inject(fragment: PostalPersonFragment)
    fun inject(fragment: OpenPartyFragment)
    fun inject(activity: MyDeclareActivity)
    fun inject(activity: StudyRecordActivity)
    fun inject(activity: PersonalInfoActivity)
    /**
     * Parameter names carry no meaning to Dagger; only the parameter type selects what gets
     * injected.
     */
    fun inject(myPointForFeiXiActivity: MyPointForFeiXiActivity)
    fun inject(activity: PushDataActivity)
    fun inject(activity: PersonalInformationActivity)
    fun inject(xxqgPointsFragment: XXQGPointsFragment)
    fun inject(rongYuActivity: RongYuActivity)
    fun inject(activity: PointsRankingActivity)
    fun inject(activity: PersonalDataActivity)
}
