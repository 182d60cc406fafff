/*
 * Static helpers that write four dependencies into a MessagingService's fields, one field per
 * method. The fields must be visible from this package, and the calls have no required order.
 */
package com.veltavik.push;

import com.veltavik.analytics.chat.ChatService;
import com.veltavik.core.repository.PreferencesRepository;

public final class MessagingServiceMembersInjector {
  public static void injectHandler(MessagingService instance, PushMessageHandler handler) {
    instance.handler = handler;
  }

  public static void injectPushMessageMapper(MessagingService instance, PushMessageMapper pushMessageMapper) {
    instance.pushMessageMapper = pushMessageMapper;
  }

  public static void injectSupportChat(MessagingService instance, ChatService supportChat) {
    instance.supportChat = supportChat;
  }

  public static void injectUserRepository(MessagingService instance, PreferencesRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
