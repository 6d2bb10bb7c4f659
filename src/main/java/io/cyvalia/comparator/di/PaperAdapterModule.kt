package io.cyvalia.comparator.di

import io.cyvalia.comparator.port.out.ChatPort
import io.cyvalia.comparator.port.out.CoroutineScopePort
import io.cyvalia.comparator.port.out.LogPort
import io.cyvalia.comparator.port.out.NotificationPort
import io.cyvalia.comparator.port.out.VersionPort
import org.koin.dsl.bind
import org.koin.dsl.module

val paperAdapterModule = module {
    single(definition = PaperAdapterModulePaperAdapterModuleLambdaInlinedSingleOfDefaultClosure0x1()) bind NotificationPort::class
    single(definition = PaperAdapterModulePaperAdapterModuleLambdaInlinedSingleOfDefaultClosure0x2()) bind ChatPort::class
    single(definition = PaperAdapterModulePaperAdapterModuleLambdaInlinedSingleOfDefaultClosure0x3()) bind LogPort::class
    single(definition = PaperAdapterModulePaperAdapterModuleLambdaInlinedSingleOfDefaultClosure0x4()) bind CoroutineScopePort::class
    single(definition = PaperAdapterModulePaperAdapterModuleLambdaInlinedSingleOfDefaultClosure0x5()) bind VersionPort::class

    // commands
    includes(module {
        single(definition = PaperAdapterModuleCommandsLambdaInlinedSingleOfDefaultClosure0x1())
        single(definition = PaperAdapterModuleCommandsLambdaInlinedSingleOfDefaultClosure0x2())
    })

    // events
    includes(module {
        single(definition = PaperAdapterModuleEventsLambdaInlinedSingleOfDefaultClosure0x1())
        single(definition = PaperAdapterModuleEventsLambdaInlinedSingleOfDefaultClosure0x2())
        single(definition = PaperAdapterModuleEventsLambdaInlinedSingleOfDefaultClosure0x3())
    })
}
